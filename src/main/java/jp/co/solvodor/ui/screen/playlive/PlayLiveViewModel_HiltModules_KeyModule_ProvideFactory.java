/*
 * Supplies the PlayLiveViewModel key string to Dagger. get delegates to provide, which calls
 * PlayLiveViewModelKeyModule.provideViewModelKey and rejects a null result before returning it.
 */
package jp.co.solvodor.ui.screen.playlive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlayLiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayLiveViewModelKeyModule.provideViewModelKey());
  }
}
