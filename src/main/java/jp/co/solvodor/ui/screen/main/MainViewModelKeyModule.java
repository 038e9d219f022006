/*
 * Adds MainViewModel's class name to Hilt's ViewModel key set in the activity-retained component;
 * the string must equal the map key in MainViewModelModule.
 */
package jp.co.solvodor.ui.screen.main;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class MainViewModelKeyModule {
  private MainViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideMainViewModelKey() {
    return "jp.co.solvodor.ui.screen.main.MainViewModel";
  }
}
