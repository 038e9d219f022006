/*
 * Assembles a SubscriptionRepositoryImpl from a GooglePlayApi, a SignupSettingsApi and a
 * PrefHelper. get pulls all three from their providers on each call and builds a new repository.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.GooglePlayApi;
import jp.co.solvodor.data.remote.api.SignupSettingsApi;
import prefs.PrefHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  private Provider<GooglePlayApi> userApiProvider;

  private Provider<SignupSettingsApi> billingApiProvider;

  private Provider<PrefHelper> repositoryProvider;

  @Override
  public SubscriptionRepositoryImpl get() {
    return newInstance(userApiProvider.get(), billingApiProvider.get(), repositoryProvider.get());
  }

  /**
   * Order must match the repository constructor: the GooglePlayApi, then the SignupSettingsApi,
   * then the PrefHelper. Swapping the two APIs would not compile, because their types differ.
   */
  public static SubscriptionRepositoryImpl newInstance(GooglePlayApi userApi,
      SignupSettingsApi billingApi, PrefHelper prefs) {
    return new SubscriptionRepositoryImpl(userApi, billingApi, prefs);
  }
}
