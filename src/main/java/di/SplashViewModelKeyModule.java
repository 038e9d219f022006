/*
 * Adds SplashViewModel's name to Hilt's view model key set in the activity-retained component,
 * marking it as Hilt-built; the string must equal its view model map key.
 */
package di;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SplashViewModelKeyModule {
  private SplashViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideSplashViewModelKey() {
    return "jp.co.solvodor.ui.screen.splash.SplashViewModel";
  }
}
