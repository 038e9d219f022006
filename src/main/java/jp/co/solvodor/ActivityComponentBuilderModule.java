/*
 * Registers AppActivityComponent as a subcomponent and binds its builder to Hilt's
 * ActivityComponentBuilder type, without an @InstallIn.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppActivityComponent.class)
@DisableInstallInCheck
abstract interface ActivityComponentBuilderModule {
  @Binds
  abstract ActivityComponentBuilder bindActivityBuilder(AppActivityComponent.AppActivityComponentBuilder builder);
}
