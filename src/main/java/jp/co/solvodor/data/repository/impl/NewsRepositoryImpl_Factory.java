/*
 * Builds a NewsRepositoryImpl whose only dependency is the main BaseballApi. It takes the API from
 * its provider and returns a new repository on each get call.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.BaseballApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  public NewsRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  /**
   * Construction path usable without a provider.
   */
  public static NewsRepositoryImpl newInstance(BaseballApi mainApi) {
    return new NewsRepositoryImpl(mainApi);
  }
}
