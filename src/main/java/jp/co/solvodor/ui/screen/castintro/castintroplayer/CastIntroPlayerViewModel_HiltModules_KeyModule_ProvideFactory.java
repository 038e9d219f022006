/*
 * Exposes the CastIntroPlayerViewModel key string as a Factory by calling
 * CastIntroPlayerViewModelKeyModule.provideKey. provide wraps that call in
 * checkNotNullFromProvides, which throws a NullPointerException when the module returns null. This
 * stops a null key from entering the view-model key set. get delegates to provide without adding
 * anything.
 */
package jp.co.solvodor.ui.screen.castintro.castintroplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import castintroplayer.CastIntroPlayerViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastIntroPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CastIntroPlayerViewModelKeyModule.provideKey());
  }
}
