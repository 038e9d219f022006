/*
 * Feeds Hilt's ViewModel key set with the string from
 * BatterResultsKeys.provideBatterResultsViewModelKey. get only delegates to provide, which throws
 * a NullPointerException instead of returning null when that method yields null. No state is kept,
 * so each call asks BatterResultsKeys again.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.batter.results.BatterResultsKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BatterResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BatterResultsKeys.provideBatterResultsViewModelKey());
  }
}
