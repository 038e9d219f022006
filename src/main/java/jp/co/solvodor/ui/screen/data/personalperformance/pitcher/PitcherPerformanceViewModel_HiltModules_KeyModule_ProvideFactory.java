/*
 * Exposes the key from PitcherPerformanceKeys.providePitcherPerformanceViewModelKey as a
 * Factory<String> for Hilt's ViewModel key set. Hilt consults that set to decide whether a
 * ViewModel class is served by its own factory. A null key makes provide throw a
 * NullPointerException.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pitcher.performance.PitcherPerformanceKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PitcherPerformanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PitcherPerformanceKeys.providePitcherPerformanceViewModelKey());
  }
}
