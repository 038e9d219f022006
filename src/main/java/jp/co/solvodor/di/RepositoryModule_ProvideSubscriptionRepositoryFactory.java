/*
 * Supplies the SubscriptionApi binding for Dagger. It passes a SubscriptionRepositoryImpl obtained
 * from implProvider to RepositoryModule.bindSubscriptionRepository and exposes the result as
 * SubscriptionApi.
 */
package jp.co.solvodor.di;

import app.api.SubscriptionApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.SubscriptionRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionApi> {
  private final RepositoryModule repository;

  private final Provider<SubscriptionRepositoryImpl> implProvider;

  public RepositoryModule_ProvideSubscriptionRepositoryFactory(RepositoryModule repository,
      Provider<SubscriptionRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Each call goes back to implProvider and the module, because this factory stores no instance.
    return provideSubscriptionRepository(repository, implProvider.get());
  }

  public static SubscriptionApi provideSubscriptionRepository(RepositoryModule instance,
      SubscriptionRepositoryImpl impl) {
    // A null returned by the module is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.bindSubscriptionRepository(impl));
  }
}
