/*
 * Adds StandingsViewModel's name to Hilt's view model key set, marking it as Hilt-built; the
 * string must equal the @StringKey StandingsViewModelModule binds, or the lookup won't match.
 */
package app.standings;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class StandingsKeys {
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provideStandingsViewModelKey() {
        return "jp.co.solvodor.ui.screen.data.standings.StandingsViewModel";
    }

    private StandingsKeys() {
    }
}
