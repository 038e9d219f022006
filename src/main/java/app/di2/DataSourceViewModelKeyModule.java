/*
 * Adds the fully qualified DataSourceViewModel class name to Hilt's set of view-model keys in the
 * activity-retained component.
 */
package app.di2;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class DataSourceViewModelKeyModule {
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provideDataSourceViewModelKey() {
        // This string must match the StringKey used where DataSourceViewModel is bound into the
        // view-model map.
        return "jp.co.solvodor.ui.screen.data.DataSourceViewModel";
    }

    private DataSourceViewModelKeyModule() {
    }
}
