/*
 * Produces a VideoRepositoryImpl from the main BaseballApi and a PrefHelper. Both providers are
 * read on each get call and a new repository is returned, so any sharing relies on the scope
 * wrapped around this factory.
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
public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  private Provider<PrefHelper> repositoryProvider;

  public VideoRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider,
      Provider<PrefHelper> repositoryProvider) {
    this.mainApiProvider = mainApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), repositoryProvider.get());
  }

  /**
   * Used by get and by callers with both values in hand; the argument order follows the repository
   * constructor.
   */
  public static VideoRepositoryImpl newInstance(BaseballApi mainApi, PrefHelper repository) {
    return new VideoRepositoryImpl(mainApi, repository);
  }
}
