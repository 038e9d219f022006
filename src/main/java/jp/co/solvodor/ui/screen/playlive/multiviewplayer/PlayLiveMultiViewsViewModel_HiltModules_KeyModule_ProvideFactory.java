/*
 * Supplies the multi-view key string for Hilt's key set by calling MultiViewsViewModelKeyModule
 * directly. provide() fails if that method returns null, and get() only delegates to it.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlayLiveMultiViewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MultiViewsViewModelKeyModule.provideViewModelKey());
  }
}
