/*
 * Hands Dagger the view-model key string from BcVideoPlayerViewModelKeyModule under the
 * HiltViewModelMap.KeySet qualifier, with get delegating to the static provide.
 */
package jp.co.solvodor.ui.screen.playvideo.bcvideoplayer;

import keymodule.BcVideoPlayerViewModelKeyModule;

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
public final class BcVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null key from the module fail here instead of slipping into
    // the key set.
    return Preconditions.checkNotNullFromProvides(BcVideoPlayerViewModelKeyModule.provideViewModelKey());
  }
}
