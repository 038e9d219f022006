/*
 * Hilt entry point in the fragment component whose single method injects a
 * MultiViewPlayerFragment; MultiViewHiltFragment casts its component to this type on the first
 * attach.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MultiViewPlayerFragment.class)
public interface MultiViewFragmentEntryPoint {
  void injectMultiViewPlayerFragment(MultiViewPlayerFragment multiViewPlayerFragment);
}
