package app.navigation;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds PlayVideoViewModel's key to the Hilt key set, which marks it as built by Hilt.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class PlayVideoKeyProvider {
  private PlayVideoKeyProvider() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel";
  }
}
