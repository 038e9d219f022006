/*
 * Hilt entry point in the fragment component through which the change-plan fragment receives its
 * injected members.
 */
package app.di.changeplan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.changeplan.ChangePlanFragment;

/**
 * プラン変更画面のEntryPoint
 */
@OriginatingElement(
    topLevelClass = ChangePlanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangePlanFragmentInjector {
    /**
     * Called from HiltBaseFragment.injectOnce, at most once per fragment instance.
     */
    void injectChangePlanFragment(ChangePlanFragment fragment);
}
