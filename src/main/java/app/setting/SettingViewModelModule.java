package app.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel;

/**
 * Puts TermOfServiceViewModel into the Hilt view model map (AppViewModelComponent); the key is the one its key
 * module adds to the key set.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class SettingViewModelModule {
    private SettingViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindTermOfServiceViewModel(TermOfServiceViewModel target);
}
