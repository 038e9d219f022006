/*
 * Hilt entry point installed on the fragment component that VideosFragmentBase.injectFragment()
 * calls to inject a VideosFragment.
 */
package jp.co.solvodor.ui.screen.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideosFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideosFragmentEntryPoint {
  void injectVideosFragment(VideosFragment videosFragment);
}
