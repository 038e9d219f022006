/*
 * Builds a TeamRepositoryImpl whose only input is the main BaseballApi. Each get call reads the
 * provider and returns a new repository.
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
public final class TeamRepositoryImpl_Factory implements Factory<TeamRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  public TeamRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public TeamRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  /**
   * Direct construction that skips the provider.
   */
  public static TeamRepositoryImpl newInstance(BaseballApi mainApi) {
    return new TeamRepositoryImpl(mainApi);
  }
}
