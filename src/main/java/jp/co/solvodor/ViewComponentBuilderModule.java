/*
 * Registers AppViewComponent as a subcomponent and binds its builder as ViewComponentBuilder;
 * AppActivityComponent includes this module.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppViewComponent.class)
@DisableInstallInCheck
abstract interface ViewComponentBuilderModule {
  @Binds
  abstract ViewComponentBuilder bindViewBuilder(AppViewComponent.AppViewComponentBuilder builder);
}
