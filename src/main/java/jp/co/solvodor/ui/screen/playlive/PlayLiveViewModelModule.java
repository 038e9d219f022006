/*
 * Binds PlayLiveViewModel into the ViewModel-component map under its class name. This is the same
 * string the key module adds to the key set, and the two must match for the lookup to find it.
 */
package jp.co.solvodor.ui.screen.playlive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class PlayLiveViewModelModule {
    private PlayLiveViewModelModule() {}

    @Binds
    @IntoMap
    @StringKey("jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlayLiveViewModel model);

}
