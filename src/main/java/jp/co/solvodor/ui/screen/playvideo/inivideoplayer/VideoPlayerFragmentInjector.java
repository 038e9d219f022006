/*
 * Entry point installed in the fragment component. injectFragment in VideoPlayerFragmentBase casts
 * the component to this type and calls it to fill the fragment's fields.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoPlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoPlayerFragmentInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment fragment);
}
