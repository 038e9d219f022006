/*
 * Gives PlayVideoHiltFragment a typed way to inject PlayVideoFragment. The fragment casts its
 * component to this interface and passes itself in, and Dagger fills its injected members.
 */
package app.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects PlayVideoFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlayVideoFragment.class
)
public interface NavigationFragmentEntryPoint {
  void injectPlayVideoFragment(PlayVideoFragment fragment);
}
