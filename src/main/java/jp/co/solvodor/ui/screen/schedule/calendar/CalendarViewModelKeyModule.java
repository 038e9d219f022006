/*
 * Adds the calendar view model's fully qualified class name to Hilt's view-model key set in the
 * activity-retained component; the string must equal the map key bound in CalendarViewModelModule.
 */
package jp.co.solvodor.ui.screen.schedule.calendar;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CalendarViewModelKeyModule {
  private CalendarViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideCalendarViewModelKey() {
    return "jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel";
  }
}
