/*
 * Exposes the ExpandedChromecastViewModel key string as a Factory, delegating to
 * ExpandedChromecastViewModelKeyModule.provideKey. provide passes the value through
 * checkNotNullFromProvides, which throws a NullPointerException if the module returns null, so the
 * key set never holds null. get forwards to provide unchanged.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast;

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
public final class ExpandedChromecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpandedChromecastViewModelKeyModule.provideKey());
  }
}
