package app.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import jp.co.solvodor.ui.screen.castintro.CastIntroViewModel;

/**
 * Puts CastIntroViewModel into the Hilt view model map (AppViewModelComponent); the key is the one its key
 * module adds to the key set.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class DialogViewModelModule {
    private DialogViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.solvodor.ui.screen.castintro.CastIntroViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindCastIntroViewModel(CastIntroViewModel target);
}
