/*
 * Exposes the MainViewModel key as a Factory<String> under the HiltViewModelMap.KeySet qualifier;
 * get() delegates to provide(), which fails through checkNotNullFromProvides on a null module
 * result.
 */
package jp.co.solvodor.ui.screen.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelKeyModule.provideMainViewModelKey());
  }
}
