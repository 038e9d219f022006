/*
 * Supplies the terms-of-service view model key under the HiltViewModelMap.KeySet qualifier. get()
 * and provide() return TermOfServiceViewModelKeys.provideViewModelKey(), and
 * checkNotNullFromProvides throws a NullPointerException if that returns null.
 */
package jp.co.solvodor.ui.screen.termsofservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import termskeys.TermOfServiceViewModelKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TermOfServiceViewModelKeys.provideViewModelKey());
  }
}
