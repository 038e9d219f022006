/*
 * Adds the PlayLiveViewModel class name to Hilt's ViewModel key set in the activity-retained
 * component; Hilt's factory checks that set to decide which ViewModels it creates.
 */
package jp.co.solvodor.ui.screen.playlive;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class PlayLiveViewModelKeyModule {
    private PlayLiveViewModelKeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        return "jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel";
    }
}
