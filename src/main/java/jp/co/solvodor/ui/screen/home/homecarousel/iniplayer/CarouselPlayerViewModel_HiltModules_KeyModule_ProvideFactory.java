/*
 * Serves the CarouselPlayerViewModel key string as a Factory<String> qualified for Hilt's key set.
 * get delegates to provide, which reads CarouselPlayerViewModelKeyModule and fails if the value
 * returned is null.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CarouselPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarouselPlayerViewModelKeyModule.provideCarouselPlayerViewModelKey());
  }
}
