/*
 * Registers BcCarouselPlayerViewModel in Hilt's ViewModel map for the ViewModelComponent. The map
 * key is the view model's fully qualified class name. That string must match the one
 * ViewModelKeyModule adds to the key set, because the two entries are paired only by this string.
 */
package hilt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class CarouselViewModelModule {

    /**
     * The private constructor keeps the abstract module from being subclassed outside this class.
     * Dagger only reads its abstract binding.
     */
    private CarouselViewModelModule() {
    }

    /**
     * The binding for bcPlayerViewModel.
     *
     * @param bcPlayerViewModel the view model.
     * @return viewModel.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindCarouselViewModel(BcCarouselPlayerViewModel bcPlayerViewModel);

}
