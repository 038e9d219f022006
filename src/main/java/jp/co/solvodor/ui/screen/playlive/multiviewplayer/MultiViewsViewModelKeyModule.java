/*
 * Hilt module for the activity-retained component that adds the PlayLiveMultiViewsViewModel class
 * name to Hilt's view model key set; it must equal the string key in MultiViewsViewModelModule.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class MultiViewsViewModelKeyModule {
  private MultiViewsViewModelKeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel";
  }
}
