/*
 * Supplies a LiveRepositoryImpl built around the main BaseballApi. get reads the provider and
 * constructs a new repository on every call.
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
public final class LiveRepositoryImpl_Factory implements Factory<LiveRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  public LiveRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public LiveRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  /**
   * Lets callers holding an API build the repository without a provider.
   */
  public static LiveRepositoryImpl newInstance(BaseballApi mainApi) {
    return new LiveRepositoryImpl(mainApi);
  }
}
