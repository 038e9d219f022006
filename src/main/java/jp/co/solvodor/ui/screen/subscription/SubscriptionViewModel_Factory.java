/*
 * Builds SubscriptionViewModel objects in two steps. First the constructor receives one
 * AuthRepository. Then BaseViewModel_MembersInjector fills the user repo, flavor repo and
 * resources fields on the finished object. The four providers are kept from construction, whether
 * through create() or the constructor. Each get() pulls one value from every provider and returns
 * a new view model, with nothing cached in this class.
 */
package jp.co.solvodor.ui.screen.subscription;

import app.api.AuthRepository;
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
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private Provider<AuthRepository> loadUseCaseProvider;

  /**
   * This provider is kept apart from loadUseCaseProvider even though both yield AuthRepository:
   * this one feeds injectUserRepo, while the other feeds the constructor.
   */
  private Provider<AuthRepository> loadRepositoryProvider;

  private Provider<UserApi> settingsProvider;

  private Provider<Resources> resourcesProvider;

  public SubscriptionViewModel_Factory(Provider<AuthRepository> loadUseCaseProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> settingsProvider, Provider<Resources> resourcesProvider) {
    this.loadUseCaseProvider = loadUseCaseProvider;
    this.loadRepositoryProvider = loadRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    SubscriptionViewModel instance = newInstance(loadUseCaseProvider.get());
    // Field injection can only run after construction because it writes into the built instance.
    // injectFlavorRepo receives the UserApi value from settingsProvider.
    BaseViewModel_MembersInjector.injectUserRepo(instance, loadRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static SubscriptionViewModel_Factory create(Provider<AuthRepository> loadUseCaseProvider, Provider<AuthRepository> loadRepositoryProvider, Provider<UserApi> settingsProvider, Provider<Resources> resourcesProvider) {
    return new SubscriptionViewModel_Factory(loadUseCaseProvider, loadRepositoryProvider, settingsProvider, resourcesProvider);
  }

  /**
   * Calling this directly skips the three member injections in get(), so those base fields stay
   * unset.
   */
  public static SubscriptionViewModel newInstance(AuthRepository loadUseCase) {
    return new SubscriptionViewModel(loadUseCase);
  }
}
