/*
 * Binds NewsViewModel into the ViewModelComponent's Hilt view-model map under its fully qualified
 * class name. That string must match the one NewsViewModelKeyModule adds, or the default factory
 * will not find the binding.
 */
package jp.co.solvodor.ui.screen.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Generated Dagger module that binds the HiltViewModel NewsViewModel to HiltViewModelMap.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class NewsViewModelBindingModule {
    /**
     * Never instantiated; the class only carries the abstract binding.
     */
    private NewsViewModelBindingModule() {}

    @IntoMap
    @HiltViewModelMap
    @Binds
    @StringKey("jp.co.solvodor.ui.screen.news.NewsViewModel")
    public abstract ViewModel bindViewModel(NewsViewModel viewModel);
}
