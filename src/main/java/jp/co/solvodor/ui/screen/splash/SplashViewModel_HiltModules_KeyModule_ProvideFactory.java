/*
 * Supplies the splash view-model key under the HiltViewModelMap.KeySet qualifier as a Factory;
 * provide() takes it from SplashViewModelKeyModule in the di package and throws through
 * checkNotNullFromProvides if that method returns null.
 */
package jp.co.solvodor.ui.screen.splash;

import di.SplashViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelKeyModule.provideSplashViewModelKey());
  }
}
