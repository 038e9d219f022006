/*
 * Entry point on the fragment component that CastIntroPlayerFragmentBase.inject casts to in order
 * to inject the player fragment.
 */
package jp.co.solvodor.ui.screen.castintro.castintroplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CastIntroPlayerFragment.class
)
@GeneratedEntryPoint
public interface CastIntroPlayerFragmentEntryPoint {
  void injectCastIntroPlayerFragment(CastIntroPlayerFragment fragment);
}
