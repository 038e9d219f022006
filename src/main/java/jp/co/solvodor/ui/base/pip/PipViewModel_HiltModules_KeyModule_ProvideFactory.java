/*
 * Exposes the PipViewModel key string as a Factory by delegating to
 * PipViewModelKeyModule.provideKey. provide passes the result through checkNotNullFromProvides,
 * which throws a NullPointerException instead of letting a null key into the set. get and provide
 * return the same value, one for instance use and one for static calls.
 */
package jp.co.solvodor.ui.base.pip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PipViewModelKeyModule.provideKey());
  }
}
