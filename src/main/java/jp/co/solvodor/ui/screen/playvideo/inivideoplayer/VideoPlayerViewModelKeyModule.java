/*
 * Adds the fully qualified VideoPlayerViewModel class name to the activity-retained set of Hilt
 * view-model keys, which marks that class as one the Hilt ViewModel factory may build.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class VideoPlayerViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel";
  }

  private VideoPlayerViewModelKeyModule() {
  }
}
