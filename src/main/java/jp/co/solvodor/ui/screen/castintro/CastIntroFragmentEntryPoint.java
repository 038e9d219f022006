/*
 * Entry point on the fragment component through which CastIntroFragmentBase.inject passes the
 * fragment in for field injection.
 */
package jp.co.solvodor.ui.screen.castintro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CastIntroFragment.class
)
@GeneratedEntryPoint
public interface CastIntroFragmentEntryPoint {
  void injectCastIntroFragment(CastIntroFragment fragment);
}
