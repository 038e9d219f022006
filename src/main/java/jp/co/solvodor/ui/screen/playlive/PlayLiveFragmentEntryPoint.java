/*
 * Fragment-component entry point; PlayLiveBaseFragment casts its component to this type and calls
 * injectPlayLiveFragment to inject the fragment.
 */
package jp.co.solvodor.ui.screen.playlive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayLiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayLiveFragmentEntryPoint {
  void injectPlayLiveFragment(PlayLiveFragment arg0);
}
