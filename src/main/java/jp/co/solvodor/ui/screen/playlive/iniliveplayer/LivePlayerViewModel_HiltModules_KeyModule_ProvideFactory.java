/*
 * Supplies the LivePlayerViewModel key string to Dagger. get delegates to provide, which calls
 * LivePlayerViewModelKeyModule.provideViewModelKey and fails on a null result.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LivePlayerViewModelKeyModule.provideViewModelKey());
  }
}
