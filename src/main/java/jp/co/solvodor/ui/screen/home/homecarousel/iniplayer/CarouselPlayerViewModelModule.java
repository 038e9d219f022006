/*
 * Registers CarouselPlayerViewModel in Hilt's view-model map in the view-model component, keyed by
 * its class-name string. Hilt's factory then resolves the view model by that key, which matches
 * CarouselPlayerViewModelKeyModule.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class CarouselPlayerViewModelModule {
  private CarouselPlayerViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(CarouselPlayerViewModel carouselPlayerViewModel);
}
