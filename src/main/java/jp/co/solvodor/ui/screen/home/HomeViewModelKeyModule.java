/*
 * Adds HomeViewModel's class name to Hilt's ViewModel key set in ActivityRetainedComponent. The
 * string must equal the @StringKey in HomeViewModelModule, or Hilt cannot match the two entries.
 */
package jp.co.solvodor.ui.screen.home;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class HomeViewModelKeyModule {
  private HomeViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideHomeViewModelKey() {
    return "jp.co.solvodor.ui.screen.home.HomeViewModel";
  }
}
