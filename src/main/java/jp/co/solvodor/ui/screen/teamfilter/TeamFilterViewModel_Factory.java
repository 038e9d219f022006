/*
 * Builds TeamFilterViewModel objects. The constructor takes TeamsApi and GameClassApi values, and
 * BaseViewModel_MembersInjector then fills the user repo, flavor repo and resources fields. Each
 * get() draws one value from each of the five providers and returns a new instance. create() only
 * wraps the constructor.
 */
package jp.co.solvodor.ui.screen.teamfilter;

import app.api.AuthRepository;
import app.api.GameClassApi;
import app.api.TeamsApi;
import app.api.UserApi;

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
public final class TeamFilterViewModel_Factory implements Factory<TeamFilterViewModel> {
  /**
   * This provider supplies the TeamsApi that becomes the first constructor argument.
   */
  private Provider<TeamsApi> loadUseCaseProvider;

  private Provider<GameClassApi> repositoryProvider;

  private Provider<AuthRepository> loadRepositoryProvider;

  private Provider<UserApi> settingsProvider;

  private Provider<Resources> resourcesProvider;

  public TeamFilterViewModel_Factory(Provider<TeamsApi> loadUseCaseProvider, Provider<GameClassApi> repositoryProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> settingsProvider, Provider<Resources> resourcesProvider) {
    this.loadUseCaseProvider = loadUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadRepositoryProvider = loadRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TeamFilterViewModel get() {
    // The first two providers feed the constructor in this order. The three injections that follow
    // must come after this line because they write into the built instance.
    TeamFilterViewModel instance = newInstance(loadUseCaseProvider.get(), repositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, loadRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static TeamFilterViewModel_Factory create(Provider<TeamsApi> loadUseCaseProvider, Provider<GameClassApi> repositoryProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> settingsProvider, Provider<Resources> resourcesProvider) {
    return new TeamFilterViewModel_Factory(loadUseCaseProvider, repositoryProvider, loadRepositoryProvider, settingsProvider, resourcesProvider);
  }

  /**
   * Calling this alone skips the three member injections in get(), so the caller must fill those
   * base fields.
   */
  public static TeamFilterViewModel newInstance(TeamsApi loadUseCase,
      GameClassApi repository) {
    return new TeamFilterViewModel(loadUseCase, repository);
  }
}
