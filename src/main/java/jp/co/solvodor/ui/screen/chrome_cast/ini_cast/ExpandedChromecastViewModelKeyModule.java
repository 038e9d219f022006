/*
 * Adds the ExpandedChromecastViewModel class name to the key set in the activity-retained
 * component, so Hilt treats that class as a view model it can create.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ExpandedChromecastViewModelKeyModule {
  private ExpandedChromecastViewModelKeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    return "jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel";
  }
}
