/*
 * Supplies the NewsApi binding for Dagger. A NewsRepositoryImpl from implProvider goes through
 * RepositoryModule.bindNewsRepository, and that method's return value is handed out.
 */
package jp.co.solvodor.di;

import app.api.NewsApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.NewsRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideNewsRepositoryFactory implements Factory<NewsApi> {
  private final RepositoryModule repository;

  private final Provider<NewsRepositoryImpl> implProvider;

  public RepositoryModule_ProvideNewsRepositoryFactory(RepositoryModule repository,
      Provider<NewsRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public NewsApi get() {
    // The factory keeps no copy, so implProvider and the module are consulted on each call.
    return provideNewsRepository(repository, implProvider.get());
  }

  public static NewsApi provideNewsRepository(RepositoryModule instance, NewsRepositoryImpl impl) {
    // A null result from bindNewsRepository becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindNewsRepository(impl));
  }
}
