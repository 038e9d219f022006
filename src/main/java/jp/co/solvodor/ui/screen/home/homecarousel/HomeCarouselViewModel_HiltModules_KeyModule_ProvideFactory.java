/*
 * Exposes the HomeCarouselViewModel key string as a Factory<String> qualified for Hilt's key set.
 * Both get and provide return the value from HomeCarouselViewModelKeyModule after a not-null
 * check.
 */
package jp.co.solvodor.ui.screen.home.homecarousel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeCarouselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeCarouselViewModelKeyModule.provideHomeCarouselViewModelKey());
  }
}
