/*
 * Binds TeamFilterViewModel into the view model component's ViewModel map under its class name, so
 * Hilt's factory can find it by the key TeamFilterViewModelKeyModule publishes.
 */
package jp.co.solvodor.ui.screen.teamfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class TeamFilterViewModelModule {
  private TeamFilterViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey(value = "jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(TeamFilterViewModel vm);
}
