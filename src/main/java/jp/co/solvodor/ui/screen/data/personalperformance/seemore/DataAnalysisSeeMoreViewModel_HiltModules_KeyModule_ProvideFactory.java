/*
 * Returns the DataAnalysisSeeMoreKeys key string for Hilt's ViewModel key set, through either the
 * Factory get method or the static provide. checkNotNullFromProvides turns a null result into a
 * NullPointerException, so a missing key fails as soon as provide runs.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.seemore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import seemore.DataAnalysisSeeMoreKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataAnalysisSeeMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DataAnalysisSeeMoreKeys.provideDataAnalysisSeeMoreViewModelKey());
  }
}
