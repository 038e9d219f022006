/*
 * Provides the videos key string under the HiltViewModelMap.KeySet qualifier. provide() returns
 * VideosViewModelKeyModule.provideViewModelKey() through checkNotNullFromProvides, which throws a
 * NullPointerException on null.
 */
package jp.co.solvodor.ui.screen.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideosViewModelKeyModule.provideViewModelKey());
  }
}
