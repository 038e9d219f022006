/*
 * Gives Dagger the ScheduleViewModel key string from ScheduleViewModelKeyModule under the
 * HiltViewModelMap.KeySet qualifier, with get forwarding to the static provide.
 */
package jp.co.solvodor.ui.screen.schedule;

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
    "rawtypes"
})
public final class ScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null key from the module fails here through checkNotNullFromProvides instead of reaching
    // the key set.
    return Preconditions.checkNotNullFromProvides(ScheduleViewModelKeyModule.provideViewModelKey());
  }
}
