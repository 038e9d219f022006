/*
 * Supplies the AuthRepository binding for Dagger. It takes a UserRepositoryImpl from implProvider
 * and returns the value RepositoryModule.bindUserRepository produces from it.
 */
package jp.co.solvodor.di;

import app.api.AuthRepository;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.UserRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule repository;

  private final Provider<UserRepositoryImpl> implProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule repository,
      Provider<UserRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is stored in this factory, so every call fetches the implementation and calls the
    // module again.
    return provideUserRepository(repository, implProvider.get());
  }

  public static AuthRepository provideUserRepository(RepositoryModule instance,
      UserRepositoryImpl impl) {
    // checkNotNullFromProvides refuses a null module result by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindUserRepository(impl));
  }
}
