/*
 * Supplies the TeamsApi binding for Dagger. It hands a TeamRepositoryImpl from implProvider to
 * RepositoryModule.bindTeamRepository and returns what that method gives.
 */
package jp.co.solvodor.di;

import app.api.TeamsApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.TeamRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTeamRepositoryFactory implements Factory<TeamsApi> {
  private final RepositoryModule repository;

  private final Provider<TeamRepositoryImpl> implProvider;

  public RepositoryModule_ProvideTeamRepositoryFactory(RepositoryModule repository,
      Provider<TeamRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public TeamsApi get() {
    // No value is cached here, so repeated calls re-query implProvider and the module.
    return provideTeamRepository(repository, implProvider.get());
  }

  public static TeamsApi provideTeamRepository(RepositoryModule instance, TeamRepositoryImpl impl) {
    // bindTeamRepository must not return null; if it does, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.bindTeamRepository(impl));
  }
}
