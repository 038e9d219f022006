/*
 * Binds MainViewModel into Hilt's ViewModel map in the ViewModel component, keyed by its fully
 * qualified class name, the string MainViewModelKeyModule adds to the key set.
 */
package jp.co.solvodor.ui.screen.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class MainViewModelModule {
  private MainViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.main.MainViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindMainViewModel(MainViewModel viewModel);
}
