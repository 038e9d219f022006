/*
 * View-scoped subcomponent acting as Hilt's view component, with no modules;
 * ViewComponentBuilderModule places it under AppActivityComponent.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppViewComponent
    implements ViewComponent, GeneratedComponent {
  /**
   * Bound in ViewComponentBuilderModule.
   */
  @Subcomponent.Builder
  interface AppViewComponentBuilder extends ViewComponentBuilder {
  }
}
