/*
 * Hands Hilt's ViewModel key set the string from StandingsKeys.provideStandingsViewModelKey. The
 * class holds no state, and get forwards to provide. Instead of passing on a null key, provide
 * throws a NullPointerException. Each call re-reads the key.
 */
package jp.co.solvodor.ui.screen.data.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.standings.StandingsKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StandingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StandingsKeys.provideStandingsViewModelKey());
  }
}
