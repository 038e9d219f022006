/*
 * Adds the NewsViewModel class name to the ActivityRetainedComponent key set, marking it as a
 * Hilt-built view model; the string must equal the map key in NewsViewModelBindingModule exactly.
 */
package jp.co.solvodor.ui.screen.news;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Generated Dagger module that provides a String KeyValue to HiltViewModelMap KeySet.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class NewsViewModelKeyModule {
    private NewsViewModelKeyModule() {}

    @IntoSet
    @HiltViewModelMap.KeySet
    @Provides
    public static String provideKey() {
        return "jp.co.solvodor.ui.screen.news.NewsViewModel";
    }
}
