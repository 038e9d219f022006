package castintroplayer;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds CastIntroPlayerViewModel's key to the Hilt key set, which marks it as built by Hilt.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CastIntroPlayerViewModelKeyModule {
  private CastIntroPlayerViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    return "jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel";
  }
}
