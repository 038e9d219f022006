/*
 * Binds BcLivePlayerViewModel into Hilt's view model map in the view model component, keyed by its
 * fully qualified class name; that key matches the string the key module adds to the key set.
 */
package app.hilt.playlive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class BcLivePlayerViewModelModule {
    private BcLivePlayerViewModelModule() {
    }

    /**
     * Binds rather than provides, so Dagger builds the target through its own injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindBcLivePlayerViewModel(BcLivePlayerViewModel target);
}
