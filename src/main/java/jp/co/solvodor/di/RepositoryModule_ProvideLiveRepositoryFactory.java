/*
 * Supplies the LiveApi binding for Dagger. It feeds a LiveRepositoryImpl from implProvider into
 * RepositoryModule.bindLiveRepository and returns that method's result.
 */
package jp.co.solvodor.di;

import app.api.LiveApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.LiveRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLiveRepositoryFactory implements Factory<LiveApi> {
  private final RepositoryModule repository;

  private final Provider<LiveRepositoryImpl> implProvider;

  public RepositoryModule_ProvideLiveRepositoryFactory(RepositoryModule repository,
      Provider<LiveRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public LiveApi get() {
    // The implementation is requested anew on each call, since this class stores nothing.
    return provideLiveRepository(repository, implProvider.get());
  }

  public static LiveApi provideLiveRepository(RepositoryModule instance, LiveRepositoryImpl impl) {
    // A null returned by the module raises a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.bindLiveRepository(impl));
  }
}
