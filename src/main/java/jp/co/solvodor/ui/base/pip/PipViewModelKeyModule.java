/*
 * Adds the PipViewModel class name to the key set in the activity-retained component, marking it
 * as a view model that Hilt may create.
 */
package jp.co.solvodor.ui.base.pip;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class PipViewModelKeyModule {
  private PipViewModelKeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    return "jp.co.solvodor.ui.base.pip.PipViewModel";
  }
}
