/*
 * Supplies the play-video key string for Hilt's view model key set, taking it from
 * PlayVideoKeyProvider.provideViewModelKey(). provide() rejects a null result through
 * checkNotNullFromProvides, and get() only delegates to provide().
 */
package jp.co.solvodor.ui.screen.playvideo;

import app.navigation.PlayVideoKeyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayVideoKeyProvider.provideViewModelKey());
  }
}
