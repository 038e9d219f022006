/*
 * Adds the HomeCarouselViewModel key string to Hilt's view-model key set in the activity-retained
 * component. The string equals the map key in HomeCarouselViewModelModule, so both modules name
 * one view model.
 */
package jp.co.solvodor.ui.screen.home.homecarousel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class HomeCarouselViewModelKeyModule {
  private HomeCarouselViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideHomeCarouselViewModelKey() {
    return "jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel";
  }
}
