/*
 * Exposes the MissedVideosViewModel key string as a Dagger Factory for the KeySet-qualified
 * binding; get() and provide() both defer to MissedVideosViewModelKeyModule.provideKey().
 */
package jp.co.solvodor.ui.screen.missedvideos;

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
public final class MissedVideosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if provideKey ever returns null, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(MissedVideosViewModelKeyModule.provideKey());
  }
}
