/*
 * View-scoped subcomponent for views inflated with a fragment's context;
 * ViewWithFragmentComponentBuilderModule places it under AppFragmentComponent, so those views can
 * reach fragment bindings.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppViewWithFragmentComponent
    implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  interface AppViewWithFragmentComponentBuilder extends ViewWithFragmentComponentBuilder {
  }
}
