/*
 * Adds the start view model's fully qualified class name to Hilt's view-model key set in the
 * activity-retained component; it must equal the map key bound in StartViewModelModule.
 */
package jp.co.solvodor.ui.screen.start;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class StartViewModelKeyModule {
  private StartViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideStartViewModelKey() {
    return "jp.co.solvodor.ui.screen.start.StartViewModel";
  }
}
