/*
 * Builds VideosViewModel objects from six providers. VideoApi, AuthRepository and UserApi go to
 * the constructor. Another AuthRepository, another UserApi and Resources are then injected through
 * BaseViewModel_MembersInjector. Each get() draws one value per provider and returns a fresh view
 * model.
 */
package jp.co.solvodor.ui.screen.video;

import app.api.AuthRepository;
import app.api.UserApi;
import app.api.VideoApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideosViewModel_Factory implements Factory<VideosViewModel> {
  private Provider<VideoApi> loadUseCaseProvider;

  /**
   * This provider and loadRepositoryProvider both yield AuthRepository: this one is the
   * constructor's second argument, and the other feeds injectUserRepo.
   */
  private Provider<AuthRepository> repositoryProvider;

  private Provider<UserApi> settingsProvider;

  private Provider<AuthRepository> loadRepositoryProvider;

  /**
   * This provider supplies the UserApi given to injectFlavorRepo, while settingsProvider supplies
   * the one passed to the constructor.
   */
  private Provider<UserApi> preferencesProvider;

  private Provider<Resources> resourcesProvider;

  public VideosViewModel_Factory(Provider<VideoApi> loadUseCaseProvider, Provider<AuthRepository> repositoryProvider, Provider<UserApi> settingsProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> preferencesProvider, Provider<Resources> resourcesProvider) {
    this.loadUseCaseProvider = loadUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.loadRepositoryProvider = loadRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VideosViewModel get() {
    // Construction must come first because the three injections write into this instance. Each
    // provider is read once per call.
    VideosViewModel instance = newInstance(loadUseCaseProvider.get(), repositoryProvider.get(), settingsProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, loadRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static VideosViewModel_Factory create(Provider<VideoApi> loadUseCaseProvider, Provider<AuthRepository> repositoryProvider, Provider<UserApi> settingsProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> preferencesProvider, Provider<Resources> resourcesProvider) {
    return new VideosViewModel_Factory(loadUseCaseProvider, repositoryProvider, settingsProvider, loadRepositoryProvider, preferencesProvider, resourcesProvider);
  }

  /**
   * Calling this directly skips the member injections that get() performs, so the base fields stay
   * unset.
   */
  public static VideosViewModel newInstance(VideoApi loadUseCase, AuthRepository repository,
      UserApi settings) {
    return new VideosViewModel(loadUseCase, repository, settings);
  }
}
