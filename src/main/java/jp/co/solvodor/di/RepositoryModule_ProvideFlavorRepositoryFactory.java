/*
 * Supplies the UserApi binding for Dagger. It passes a FlavorRepositoryImpl obtained from
 * implProvider to RepositoryModule.bindFlavorRepository and returns what that method gives back.
 */
package jp.co.solvodor.di;

import app.api.UserApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.FlavorRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFlavorRepositoryFactory implements Factory<UserApi> {
  private final RepositoryModule repository;

  private final Provider<FlavorRepositoryImpl> implProvider;

  public RepositoryModule_ProvideFlavorRepositoryFactory(RepositoryModule repository,
      Provider<FlavorRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public UserApi get() {
    // Each call fetches the implementation again, because this factory keeps no result of its own.
    return provideFlavorRepository(repository, implProvider.get());
  }

  public static UserApi provideFlavorRepository(RepositoryModule instance,
      FlavorRepositoryImpl impl) {
    // The module result is checked for null and rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindFlavorRepository(impl));
  }
}
