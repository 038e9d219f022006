/*
 * Adds MainAppMenuViewModel's class name to Hilt's ViewModel key set in the activity-retained
 * component; the string must equal the map key in MainAppMenuViewModelModule.
 */
package jp.co.solvodor.ui.screen.menu;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class MainAppMenuViewModelKeyModule {
  private MainAppMenuViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideMainAppMenuViewModelKey() {
    return "jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel";
  }
}
