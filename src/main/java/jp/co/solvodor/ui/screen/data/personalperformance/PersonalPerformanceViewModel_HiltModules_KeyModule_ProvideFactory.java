/*
 * Returns, through get or the static provide, the key string that PersonalPerformanceKeys supplies
 * for Hilt's ViewModel key set. If that string is null, checkNotNullFromProvides throws a
 * NullPointerException, so the set never receives a null entry from here.
 */
package jp.co.solvodor.ui.screen.data.personalperformance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.performance.PersonalPerformanceKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersonalPerformanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalPerformanceKeys.providePersonalPerformanceViewModelKey());
  }
}
