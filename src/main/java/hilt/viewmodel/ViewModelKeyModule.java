/*
 * Adds the BcCarouselPlayerViewModel class name to Hilt's ViewModel key set in the
 * ActivityRetainedComponent. The string must stay identical to the map key used in
 * CarouselViewModelModule.
 */
package hilt.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeyModule {

    private ViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        return "jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel";
    }

}
