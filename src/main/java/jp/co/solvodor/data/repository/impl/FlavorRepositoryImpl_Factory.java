/*
 * Produces a FlavorRepositoryImpl from the main BaseballApi and a PrefHelper. get resolves both
 * providers every time it runs and constructs a new repository, so no instance is reused here.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.BaseballApi;
import prefs.PrefHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlavorRepositoryImpl_Factory implements Factory<FlavorRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  private Provider<PrefHelper> repositoryProvider;

  public FlavorRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider,
      Provider<PrefHelper> repositoryProvider) {
    this.mainApiProvider = mainApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlavorRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), repositoryProvider.get());
  }

  /**
   * Skips the providers when both values are already at hand; keeps the argument order the
   * repository expects.
   */
  public static FlavorRepositoryImpl newInstance(BaseballApi mainApi, PrefHelper repository) {
    return new FlavorRepositoryImpl(mainApi, repository);
  }
}
