/*
 * Fragment-component entry point; IniLivePlayerBaseFragment casts its component to this type and
 * calls injectLivePlayerFragment to inject a LivePlayerFragment.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LivePlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LivePlayerFragmentEntryPoint {
  void injectLivePlayerFragment(LivePlayerFragment arg0);
}
