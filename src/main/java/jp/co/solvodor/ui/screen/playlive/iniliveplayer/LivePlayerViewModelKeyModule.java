/*
 * Adds the LivePlayerViewModel class name to Hilt's ViewModel key set in the activity-retained
 * component. Hilt's factory checks that set before it builds the ViewModel.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class LivePlayerViewModelKeyModule {
    private LivePlayerViewModelKeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        return "jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel";
    }
}
