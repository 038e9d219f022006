/*
 * Supplies the VideoApi binding for Dagger. It routes a VideoRepositoryImpl from implProvider
 * through RepositoryModule.bindVideoRepository and returns the module's answer.
 */
package jp.co.solvodor.di;

import app.api.VideoApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.VideoRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideVideoRepositoryFactory implements Factory<VideoApi> {
  private final RepositoryModule repository;

  private final Provider<VideoRepositoryImpl> implProvider;

  public RepositoryModule_ProvideVideoRepositoryFactory(RepositoryModule repository,
      Provider<VideoRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public VideoApi get() {
    // Each call reaches implProvider and the module afresh, since no instance is kept here.
    return provideVideoRepository(repository, implProvider.get());
  }

  public static VideoApi provideVideoRepository(RepositoryModule instance, VideoRepositoryImpl impl) {
    // A null returned by bindVideoRepository results in a NullPointerException instead of a null
    // VideoApi.
    return Preconditions.checkNotNullFromProvides(instance.bindVideoRepository(impl));
  }
}
