/*
 * Binds StartViewModel into Hilt's view-model map in the view-model component under its class-name
 * key, where Hilt's factory looks it up.
 */
package jp.co.solvodor.ui.screen.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class StartViewModelModule {
  private StartViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.start.StartViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(StartViewModel viewModel);
}
