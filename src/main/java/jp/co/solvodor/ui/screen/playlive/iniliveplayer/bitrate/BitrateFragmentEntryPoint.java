/*
 * Hilt entry point installed in the fragment component; its single method injects a
 * BitrateDialogFragment2, and HiltBitrateFragment calls it on the first attach.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BitrateDialogFragment2.class)
public interface BitrateFragmentEntryPoint {
  void injectBitrateDialogFragment(BitrateDialogFragment2 bitrateDialogFragment);
}
