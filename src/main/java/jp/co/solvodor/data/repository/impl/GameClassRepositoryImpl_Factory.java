/*
 * Builds a GameClassRepositoryImpl whose only dependency is the main BaseballApi. It reads the
 * provider on each get call and returns a new repository every time.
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
public final class GameClassRepositoryImpl_Factory implements Factory<GameClassRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  public GameClassRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public GameClassRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  /**
   * Direct construction path shared with get.
   */
  public static GameClassRepositoryImpl newInstance(BaseballApi mainApi) {
    return new GameClassRepositoryImpl(mainApi);
  }
}
