/*
 * Exposes the CastIntroViewModel key string as a Factory, delegating to
 * CastIntroViewModelKeyModule.provideKey. A null result from that method makes
 * checkNotNullFromProvides throw a NullPointerException, so only non-null keys reach the key set.
 * get just forwards to the static provide.
 */
package jp.co.solvodor.ui.screen.castintro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import castintro.CastIntroViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CastIntroViewModelKeyModule.provideKey());
  }
}
