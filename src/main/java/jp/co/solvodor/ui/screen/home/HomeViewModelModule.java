/*
 * Binds HomeViewModel into Hilt's ViewModel map in ViewModelComponent under its class name, so
 * Hilt's factory can find it by that key. The abstract class with its private constructor is never
 * instantiated.
 */
package jp.co.solvodor.ui.screen.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class HomeViewModelModule {
  private HomeViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.home.HomeViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);
}
