/*
 * Supplies Dagger with the VideoPlayerViewModel key string from VideoPlayerViewModelKeyModule
 * under the HiltViewModelMap.KeySet qualifier. get and provide both return the same checked value.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null returned by the module throws here rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(VideoPlayerViewModelKeyModule.provideViewModelKey());
  }
}
