/*
 * Supplies the StatsApi binding for Dagger. It takes a DataAnalysisRepositoryImpl from
 * implProvider and hands it to RepositoryModule.bindDataAnalysisRepository, whose result is
 * exposed under the interface type.
 */
package jp.co.solvodor.di;

import app.api.StatsApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.DataAnalysisRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDataAnalysisRepositoryFactory implements Factory<StatsApi> {
  private final RepositoryModule repository;

  private final Provider<DataAnalysisRepositoryImpl> implProvider;

  public RepositoryModule_ProvideDataAnalysisRepositoryFactory(RepositoryModule repository,
      Provider<DataAnalysisRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public StatsApi get() {
    // No instance is stored here, so each call asks implProvider again and reruns the module
    // method.
    return provideDataAnalysisRepository(repository, implProvider.get());
  }

  public static StatsApi provideDataAnalysisRepository(RepositoryModule instance,
      DataAnalysisRepositoryImpl impl) {
    // A null from the module method becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.bindDataAnalysisRepository(impl));
  }
}
