/*
 * Creates a MenuRepositoryImpl from the main BaseballApi and a PrefHelper. Both providers are
 * queried again for each get call, which builds a separate repository each time.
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
public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  private Provider<PrefHelper> repositoryProvider;

  public MenuRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider,
      Provider<PrefHelper> repositoryProvider) {
    this.mainApiProvider = mainApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), repositoryProvider.get());
  }

  /**
   * Keeps the argument order of the repository constructor: the API first, then the preferences
   * helper.
   */
  public static MenuRepositoryImpl newInstance(BaseballApi mainApi, PrefHelper repository) {
    return new MenuRepositoryImpl(mainApi, repository);
  }
}
