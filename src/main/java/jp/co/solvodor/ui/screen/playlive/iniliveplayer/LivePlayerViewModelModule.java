/*
 * Binds LivePlayerViewModel into the ViewModel-component map under its fully qualified class name.
 * That key must equal the string the key module adds to the key set, or the map lookup misses.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class LivePlayerViewModelModule {
    private LivePlayerViewModelModule() {}

    @Binds
    @IntoMap
    @StringKey("jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LivePlayerViewModel model);

}
