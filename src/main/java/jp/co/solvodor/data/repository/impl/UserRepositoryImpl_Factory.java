/*
 * Builds a UserRepositoryImpl from three dependencies: the main BaseballApi, a GooglePlayApi and a
 * PrefHelper. get resolves each provider in that order on every call and passes the results
 * straight to the constructor, so each call yields a new repository.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.BaseballApi;
import jp.co.solvodor.data.remote.api.GooglePlayApi;
import prefs.PrefHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  private Provider<GooglePlayApi> userApiProvider;

  private Provider<PrefHelper> repositoryProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get, so building the
   * factory stays cheap.
   */
  public UserRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider,
      Provider<GooglePlayApi> userApiProvider, Provider<PrefHelper> repositoryProvider) {
    this.mainApiProvider = mainApiProvider;
    this.userApiProvider = userApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), userApiProvider.get(), repositoryProvider.get());
  }

  /**
   * The parameter order here must match both the get call above and the repository constructor.
   */
  public static UserRepositoryImpl newInstance(BaseballApi mainApi, GooglePlayApi userApi,
      PrefHelper prefs) {
    return new UserRepositoryImpl(mainApi, userApi, prefs);
  }
}
