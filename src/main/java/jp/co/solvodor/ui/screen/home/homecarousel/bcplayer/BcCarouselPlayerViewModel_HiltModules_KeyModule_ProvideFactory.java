/*
 * Exposes a key string as a Factory<String> qualified for Hilt's key set. Unlike the sibling key
 * factories, it takes the value from ViewModelKeyModule.provideViewModelKey instead of a module in
 * this package, and it rejects a null result.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.bcplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import hilt.viewmodel.ViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BcCarouselPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelKeyModule.provideViewModelKey());
  }
}
