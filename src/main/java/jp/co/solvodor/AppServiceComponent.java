/*
 * Service-scoped subcomponent acting as Hilt's service component, with no modules and no entry
 * points of its own.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class AppServiceComponent
    implements ServiceComponent, GeneratedComponent {
  /**
   * Bound as ServiceComponentBuilder in ServiceComponentBuilderModule.
   */
  @Subcomponent.Builder
  interface AppServiceComponentBuilder extends ServiceComponentBuilder {
  }
}
