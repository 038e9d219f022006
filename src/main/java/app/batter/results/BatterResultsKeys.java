/*
 * Adds the BatterResultsViewModel class name to Hilt's view-model key set in the activity-retained
 * component. The name matches the map key that BatterResultsViewModelModule binds.
 */
package app.batter.results;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class BatterResultsKeys {
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provideBatterResultsViewModelKey() {
        // Must equal the @StringKey in BatterResultsViewModelModule character for character, since
        // both strings name the same view model.
        return "jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel";
    }

    // The module holds only a static provider, so it is never instantiated.
    private BatterResultsKeys() {
    }
}
