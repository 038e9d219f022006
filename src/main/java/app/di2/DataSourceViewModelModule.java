/*
 * Binds DataSourceViewModel into Hilt's view-model map in the view-model component, keyed by its
 * class name, so Hilt's factory can look it up by that key.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import jp.co.solvodor.ui.screen.data.DataSourceViewModel;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class DataSourceViewModelModule {
    // The key must equal the string returned by provideDataSourceViewModelKey.
    @Binds
    @StringKey("jp.co.solvodor.ui.screen.data.DataSourceViewModel")
    @HiltViewModelMap
    @IntoMap
    public abstract ViewModel bindDataSourceViewModel(DataSourceViewModel viewModel);

    private DataSourceViewModelModule() {
    }
}
