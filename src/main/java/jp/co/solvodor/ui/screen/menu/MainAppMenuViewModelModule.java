/*
 * Binds MainAppMenuViewModel into Hilt's ViewModel map in the ViewModel component, keyed by its
 * fully qualified class name, the same string MainAppMenuViewModelKeyModule puts into the key set.
 */
package jp.co.solvodor.ui.screen.menu;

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
public abstract class MainAppMenuViewModelModule {
  private MainAppMenuViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindMainAppMenuViewModel(MainAppMenuViewModel viewModel);
}
