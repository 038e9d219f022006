/*
 * Supplies the TopApi binding for Dagger. A TopRepositoryImpl from implProvider is passed to
 * RepositoryModule.bindTopRepository, whose result is returned.
 */
package jp.co.solvodor.di;

import app.api.TopApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.TopRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTopRepositoryFactory implements Factory<TopApi> {
  private final RepositoryModule repository;

  private final Provider<TopRepositoryImpl> implProvider;

  public RepositoryModule_ProvideTopRepositoryFactory(RepositoryModule repository,
      Provider<TopRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public TopApi get() {
    // The factory holds nothing between calls, so each one repeats the provider lookup and the
    // module call.
    return provideTopRepository(repository, implProvider.get());
  }

  public static TopApi provideTopRepository(RepositoryModule instance, TopRepositoryImpl impl) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindTopRepository(impl));
  }
}
