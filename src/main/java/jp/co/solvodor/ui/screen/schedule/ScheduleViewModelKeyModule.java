/*
 * Places the fully qualified ScheduleViewModel class name into the activity-retained Hilt
 * view-model key set, so the Hilt factory accepts that class.
 */
package jp.co.solvodor.ui.screen.schedule;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ScheduleViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "jp.co.solvodor.ui.screen.schedule.ScheduleViewModel";
  }

  private ScheduleViewModelKeyModule() {
  }
}
