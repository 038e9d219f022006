/*
 * Registers AppViewModelComponent as a subcomponent and binds its builder as
 * ViewModelComponentBuilder, without an @InstallIn.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppViewModelComponent.class)
@DisableInstallInCheck
abstract interface ViewModelComponentBuilderModule {
  @Binds
  abstract ViewModelComponentBuilder bindViewModelBuilder(AppViewModelComponent.AppViewModelComponentBuilder builder);
}
