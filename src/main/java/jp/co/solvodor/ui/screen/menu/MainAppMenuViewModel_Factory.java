/*
 * Builds MainAppMenuViewModel instances for Dagger from seven providers. get() passes four
 * provider values (MenuApi, UserApi, SubscriptionApi, AuthRepository) to the constructor via
 * newInstance. It then sets the user repository, flavor repository and resources through
 * BaseViewModel_MembersInjector, after construction. create() builds the factory from the same
 * providers, in the constructor's order.
 */
package jp.co.solvodor.ui.screen.menu;

import app.api.AuthRepository;
import app.api.MenuApi;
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
public final class MainAppMenuViewModel_Factory implements Factory<MainAppMenuViewModel> {
  /**
   * Supplies the MenuApi used as the first constructor argument.
   */
  private Provider<MenuApi> navigatorProvider;

  private Provider<UserApi> contextProvider;

  private Provider<SubscriptionApi> repositoryProvider;

  /**
   * Supplies the AuthRepository used as the fourth constructor argument; dispatcherProvider
   * supplies the one injected as the user repository.
   */
  private Provider<AuthRepository> schedulerProvider;

  private Provider<AuthRepository> dispatcherProvider;

  /**
   * Supplies the UserApi injected as the flavor repository, separately from contextProvider's
   * constructor argument.
   */
  private Provider<UserApi> applicationContextProvider;

  private Provider<Resources> resourcesProvider;

  public MainAppMenuViewModel_Factory(Provider<MenuApi> navigatorProvider, Provider<UserApi> contextProvider, Provider<SubscriptionApi> repositoryProvider, Provider<AuthRepository> schedulerProvider, Provider<AuthRepository> dispatcherProvider, Provider<UserApi> applicationContextProvider, Provider<Resources> resourcesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainAppMenuViewModel get() {
    // Each provider is queried on every get(), so any sharing of instances depends on the
    // providers, not this factory.
    MainAppMenuViewModel instance = newInstance(navigatorProvider.get(), contextProvider.get(), repositoryProvider.get(), schedulerProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, dispatcherProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, applicationContextProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor: two providers are AuthRepository and two are
   * UserApi, so a swap would still compile.
   */
  public static MainAppMenuViewModel_Factory create(Provider<MenuApi> navigatorProvider, Provider<UserApi> contextProvider, Provider<SubscriptionApi> repositoryProvider, Provider<AuthRepository> schedulerProvider, Provider<AuthRepository> dispatcherProvider, Provider<UserApi> applicationContextProvider, Provider<Resources> resourcesProvider) {
    return new MainAppMenuViewModel_Factory(navigatorProvider, contextProvider, repositoryProvider, schedulerProvider, dispatcherProvider, applicationContextProvider, resourcesProvider);
  }

  /**
   * Constructs without member injection; a direct caller must set the three BaseViewModel members
   * itself.
   */
  public static MainAppMenuViewModel newInstance(MenuApi navigator, UserApi ctx,
      SubscriptionApi repository, AuthRepository scheduler) {
    return new MainAppMenuViewModel(navigator, ctx, repository, scheduler);
  }
}
