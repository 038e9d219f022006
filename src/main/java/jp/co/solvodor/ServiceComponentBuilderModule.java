/*
 * Registers AppServiceComponent as a subcomponent and binds its builder as
 * ServiceComponentBuilder; AppSingletonComponent includes this module.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppServiceComponent.class)
@DisableInstallInCheck
abstract interface ServiceComponentBuilderModule {
  @Binds
  abstract ServiceComponentBuilder bindServiceBuilder(AppServiceComponent.AppServiceComponentBuilder builder);
}
