/*
 * Publishes the team filter key string under the HiltViewModelMap.KeySet qualifier. provide()
 * returns TeamFilterViewModelKeyModule.provideViewModelKey(), passed through
 * checkNotNullFromProvides, which throws a NullPointerException on null.
 */
package jp.co.solvodor.ui.screen.teamfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamFilterViewModelKeyModule.provideViewModelKey());
  }
}
