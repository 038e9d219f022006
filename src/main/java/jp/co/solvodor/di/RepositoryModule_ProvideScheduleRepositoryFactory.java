/*
 * Supplies the ScheduleApi binding for Dagger. It obtains a ScheduleRepositoryImpl from
 * implProvider and returns whatever RepositoryModule.bindScheduleRepository yields for it.
 */
package jp.co.solvodor.di;

import app.api.ScheduleApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.ScheduleRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideScheduleRepositoryFactory implements Factory<ScheduleApi> {
  private final RepositoryModule repository;

  private final Provider<ScheduleRepositoryImpl> implProvider;

  public RepositoryModule_ProvideScheduleRepositoryFactory(RepositoryModule repository,
      Provider<ScheduleRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleApi get() {
    // No result is kept between calls, so each one rebuilds the value through the provider and the
    // module.
    return provideScheduleRepository(repository, implProvider.get());
  }

  public static ScheduleApi provideScheduleRepository(RepositoryModule instance,
      ScheduleRepositoryImpl impl) {
    // checkNotNullFromProvides converts a null module return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindScheduleRepository(impl));
  }
}
