/*
 * Supplies the BcLivePlayerViewModel key string for Hilt's key set. The string comes from
 * BcLivePlayerViewModelKeyModule in the app.hilt.playlive package rather than this one. provide
 * fails if that method returns null, and get simply delegates to provide.
 */
package jp.co.solvodor.ui.screen.playlive.bcliveplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.hilt.playlive.BcLivePlayerViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BcLivePlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BcLivePlayerViewModelKeyModule.provideBcLivePlayerViewModelKey());
  }
}
