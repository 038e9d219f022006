/*
 * Registers AppViewWithFragmentComponent as a subcomponent and binds its builder as
 * ViewWithFragmentComponentBuilder; AppFragmentComponent includes this module.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppViewWithFragmentComponent.class)
@DisableInstallInCheck
abstract interface ViewWithFragmentComponentBuilderModule {
  @Binds
  abstract ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(AppViewWithFragmentComponent.AppViewWithFragmentComponentBuilder builder);
}
