/*
 * Registers AppFragmentComponent as a subcomponent and binds its builder as Hilt's
 * FragmentComponentBuilder; AppActivityComponent includes this module.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppFragmentComponent.class)
@DisableInstallInCheck
abstract interface FragmentComponentBuilderModule {
  @Binds
  abstract FragmentComponentBuilder bindFragmentBuilder(AppFragmentComponent.AppFragmentComponentBuilder builder);
}
