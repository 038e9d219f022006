/*
 * Binds ChangePlanViewModel into Hilt's ViewModel map under its class name, inside the ViewModel
 * component; AppViewModelComponent lists this module.
 */
package app.di.changeplan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel;

/**
 * プラン変更画面のViewModelModule
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ChangePlanViewModelModule {
    private ChangePlanViewModelModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel")
    public abstract ViewModel bindChangePlanViewModel(ChangePlanViewModel changePlanViewModel);
}
