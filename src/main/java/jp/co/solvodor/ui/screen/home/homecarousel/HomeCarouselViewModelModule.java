/*
 * Binds HomeCarouselViewModel into Hilt's view-model map in the view-model component under its
 * class-name string. Hilt's factory can then build it by that key, which matches
 * HomeCarouselViewModelKeyModule.
 */
package jp.co.solvodor.ui.screen.home.homecarousel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class HomeCarouselViewModelModule {
  private HomeCarouselViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(HomeCarouselViewModel homeCarouselViewModel);
}
