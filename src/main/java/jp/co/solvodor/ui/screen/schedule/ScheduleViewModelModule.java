/*
 * Maps the ScheduleViewModel class-name string to a ScheduleViewModel binding in the view-model
 * component. The string has to equal the key from ScheduleViewModelKeyModule.
 */
package jp.co.solvodor.ui.screen.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ScheduleViewModelModule {
  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.schedule.ScheduleViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(ScheduleViewModel vm);

  private ScheduleViewModelModule() {
  }
}
