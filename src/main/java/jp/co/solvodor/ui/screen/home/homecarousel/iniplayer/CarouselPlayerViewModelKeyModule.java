/*
 * Puts the CarouselPlayerViewModel class-name string into Hilt's view-model key set in the
 * activity-retained component. The string must equal the map key in CarouselPlayerViewModelModule
 * so both refer to one view model.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CarouselPlayerViewModelKeyModule {
  private CarouselPlayerViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideCarouselPlayerViewModelKey() {
    return "jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel";
  }
}
