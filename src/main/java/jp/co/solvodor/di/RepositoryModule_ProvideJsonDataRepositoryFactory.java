/*
 * Supplies the RealGameApi binding for Dagger. It obtains a JsonDataRepositoryImpl from
 * implProvider and returns whatever RepositoryModule.bindJsonDataRepository produces from it.
 */
package jp.co.solvodor.di;

import app.api.RealGameApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.JsonDataRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideJsonDataRepositoryFactory implements Factory<RealGameApi> {
  private final RepositoryModule repository;

  private final Provider<JsonDataRepositoryImpl> implProvider;

  public RepositoryModule_ProvideJsonDataRepositoryFactory(RepositoryModule repository,
      Provider<JsonDataRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public RealGameApi get() {
    // Nothing is cached here, so every request repeats the provider lookup and the module call.
    return provideJsonDataRepository(repository, implProvider.get());
  }

  public static RealGameApi provideJsonDataRepository(RepositoryModule instance,
      JsonDataRepositoryImpl impl) {
    // checkNotNullFromProvides stops a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindJsonDataRepository(impl));
  }
}
