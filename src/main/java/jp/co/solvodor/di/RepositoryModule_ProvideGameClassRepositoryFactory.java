/*
 * Supplies the GameClassApi binding for Dagger. A GameClassRepositoryImpl is pulled from
 * implProvider and routed through RepositoryModule.bindGameClassRepository, and the module's
 * return value is handed to the caller.
 */
package jp.co.solvodor.di;

import app.api.GameClassApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.GameClassRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideGameClassRepositoryFactory implements Factory<GameClassApi> {
  private final RepositoryModule repository;

  private final Provider<GameClassRepositoryImpl> implProvider;

  public RepositoryModule_ProvideGameClassRepositoryFactory(RepositoryModule repository,
      Provider<GameClassRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public GameClassApi get() {
    // The factory holds no instance, so repeated calls hit implProvider and the module each time.
    return provideGameClassRepository(repository, implProvider.get());
  }

  public static GameClassApi provideGameClassRepository(RepositoryModule instance,
      GameClassRepositoryImpl impl) {
    // A null coming back from bindGameClassRepository is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGameClassRepository(impl));
  }
}
