/*
 * Supplies a TopRepositoryImpl from the main BaseballApi. A new repository is built on each get
 * call, after the provider is read again.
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
public final class TopRepositoryImpl_Factory implements Factory<TopRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  public TopRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  /**
   * Static factory method for callers that wire providers by hand; it only wraps the given
   * provider and resolves nothing until get runs.
   */
  public static TopRepositoryImpl_Factory create(Provider<BaseballApi> mainApiProvider) {
    return new TopRepositoryImpl_Factory(mainApiProvider);
  }

  @Override
  public TopRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  public static TopRepositoryImpl newInstance(BaseballApi mainApi) {
    return new TopRepositoryImpl(mainApi);
  }
}
