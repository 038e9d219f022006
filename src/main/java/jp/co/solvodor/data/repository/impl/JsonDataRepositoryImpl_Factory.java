/*
 * Builds a JsonDataRepositoryImpl from a RealGameApi and a PrefHelper. On each get call it reads
 * both providers and creates a new repository, so caching across calls is left to whatever scope
 * wraps the binding.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.RealGameApi;
import prefs.PrefHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JsonDataRepositoryImpl_Factory implements Factory<JsonDataRepositoryImpl> {
  /**
   * Yields the RealGameApi, not the main BaseballApi used by the other repositories in this
   * package.
   */
  private Provider<RealGameApi> jsonDataApiProvider;

  private Provider<PrefHelper> repositoryProvider;

  public JsonDataRepositoryImpl_Factory(Provider<RealGameApi> jsonDataApiProvider,
      Provider<PrefHelper> repositoryProvider) {
    this.jsonDataApiProvider = jsonDataApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JsonDataRepositoryImpl get() {
    return newInstance(jsonDataApiProvider.get(), repositoryProvider.get());
  }

  /**
   * Argument order follows the repository constructor: the API first, then the preferences helper.
   */
  public static JsonDataRepositoryImpl newInstance(RealGameApi jsonDataApi, PrefHelper repository) {
    return new JsonDataRepositoryImpl(jsonDataApi, repository);
  }
}
