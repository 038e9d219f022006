/*
 * Binds MissedVideosViewModel into the ViewModelComponent's Hilt view-model map under its fully
 * qualified class name. That string must match the one MissedVideosViewModelKeyModule adds, or the
 * default factory will not find the binding.
 */
package jp.co.solvodor.ui.screen.missedvideos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Generated Dagger module that binds the HiltViewModel MissedVideosViewModel to HiltViewModelMap.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class MissedVideosViewModelBindingModule {
    /**
     * Never instantiated; the class only carries the abstract binding.
     */
    private MissedVideosViewModelBindingModule() {}

    @IntoMap
    @HiltViewModelMap
    @Binds
    @StringKey("jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel")
    public abstract ViewModel bindViewModel(MissedVideosViewModel viewModel);
}
