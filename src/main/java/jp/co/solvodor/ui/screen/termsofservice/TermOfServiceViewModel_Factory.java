/*
 * Builds TermOfServiceViewModel objects from five providers. AuthRepository and SubscriptionApi go
 * to the constructor. A second AuthRepository, a UserApi and Resources are then set on the
 * instance through BaseViewModel_MembersInjector. Each get() pulls one value per provider and
 * returns a new view model.
 */
package jp.co.solvodor.ui.screen.termsofservice;

import app.api.AuthRepository;
import app.api.SubscriptionApi;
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
public final class TermOfServiceViewModel_Factory implements Factory<TermOfServiceViewModel> {
  private Provider<AuthRepository> loadUseCaseProvider;

  /**
   * Supplies the SubscriptionApi passed as the constructor's second argument; repositoryProvider,
   * by contrast, feeds injectFlavorRepo.
   */
  private Provider<SubscriptionApi> settingsProvider;

  private Provider<AuthRepository> loadRepositoryProvider;

  private Provider<UserApi> repositoryProvider;

  private Provider<Resources> resourcesProvider;

  public TermOfServiceViewModel_Factory(Provider<AuthRepository> loadUseCaseProvider, Provider<SubscriptionApi> settingsProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> repositoryProvider, Provider<Resources> resourcesProvider) {
    this.loadUseCaseProvider = loadUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.loadRepositoryProvider = loadRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TermOfServiceViewModel get() {
    // Construction comes first because the member injections write into this object. The two
    // AuthRepository providers are drawn separately, one for the constructor and one for
    // injectUserRepo.
    TermOfServiceViewModel instance = newInstance(loadUseCaseProvider.get(), settingsProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, loadRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static TermOfServiceViewModel_Factory create(Provider<AuthRepository> loadUseCaseProvider, Provider<SubscriptionApi> settingsProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> repositoryProvider, Provider<Resources> resourcesProvider) {
    return new TermOfServiceViewModel_Factory(loadUseCaseProvider, settingsProvider, loadRepositoryProvider, repositoryProvider, resourcesProvider);
  }

  /**
   * Calling this alone skips the three member injections performed in get(), so the base fields
   * remain unset.
   */
  public static TermOfServiceViewModel newInstance(AuthRepository loadUseCase,
      SubscriptionApi repository) {
    return new TermOfServiceViewModel(loadUseCase, repository);
  }
}
