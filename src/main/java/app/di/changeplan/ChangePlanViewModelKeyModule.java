/*
 * Adds the change-plan ViewModel's class name to Hilt's ViewModel key set in the activity-retained
 * component.
 */
package app.di.changeplan;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * プラン変更画面のViewModelKeyModule
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ChangePlanViewModelKeyModule {
    private ChangePlanViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideChangePlanViewModelKey() {
        // Must match the StringKey in ChangePlanViewModelModule so the key set and the ViewModel
        // map name the same class.
        return "jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel";
    }
}
