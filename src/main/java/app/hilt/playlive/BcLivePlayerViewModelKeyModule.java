package app.hilt.playlive;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the view model's key to the key set in the activity-retained component. It must equal the
 * map key in BcLivePlayerViewModelModule.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class BcLivePlayerViewModelKeyModule {
    private BcLivePlayerViewModelKeyModule() {
    }

    // Key under which the view model is bound in the Hilt view model map.
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideBcLivePlayerViewModelKey() {
        return "jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel";
    }
}
