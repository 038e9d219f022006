/*
 * SplashHiltFragment.injectFragment casts its generated component to this interface and passes
 * itself, cast to SplashFragment, to the method below, which then sets that fragment's injected
 * members.
 */
package app.stats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.splash.SplashFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects SplashFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SplashFragment.class
)
public interface StatsFragmentEntryPoint {
  void injectSplashFragment(SplashFragment fragment);
}
