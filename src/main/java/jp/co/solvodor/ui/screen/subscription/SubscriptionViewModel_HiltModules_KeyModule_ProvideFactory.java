/*
 * Exposes the subscription view model key to the graph under the HiltViewModelMap.KeySet
 * qualifier. get() and provide() return whatever SubscriptionNavKeys.provideViewModelKey() yields,
 * and checkNotNullFromProvides throws a NullPointerException if that is null.
 */
package jp.co.solvodor.ui.screen.subscription;

import subscriptionkeys.SubscriptionNavKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionNavKeys.provideViewModelKey());
  }
}
