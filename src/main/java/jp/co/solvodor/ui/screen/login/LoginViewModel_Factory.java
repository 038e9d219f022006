/*
 * Builds LoginViewModel instances for Dagger from seven providers. get() passes four provider
 * values to the constructor through newInstance, then sets three BaseViewModel members through
 * BaseViewModel_MembersInjector: user repository, flavor repository and resources. Because
 * construction comes first, the constructor runs before those members are set. create() builds the
 * factory from the same providers in the same order.
 */
package jp.co.solvodor.ui.screen.login;

import app.api.AuthRepository;
import app.api.SubscriptionApi;
import app.api.UserApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.PlayBillingDataSource;
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Supplies the UserApi used as the first constructor argument.
   */
  private Provider<UserApi> contextProvider;

  private Provider<SubscriptionApi> repositoryProvider;

  private Provider<PlayBillingDataSource> sessionRepositoryProvider;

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

  public LoginViewModel_Factory(Provider<UserApi> contextProvider, Provider<SubscriptionApi> repositoryProvider, Provider<PlayBillingDataSource> sessionRepositoryProvider, Provider<AuthRepository> schedulerProvider, Provider<AuthRepository> dispatcherProvider, Provider<UserApi> applicationContextProvider, Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each provider is queried on every get(), so whether instances are shared between ViewModels
    // depends on the providers and not on this factory.
    LoginViewModel instance = newInstance(contextProvider.get(), repositoryProvider.get(), sessionRepositoryProvider.get(), schedulerProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, dispatcherProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, applicationContextProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor exactly: two providers are of type
   * AuthRepository and two of type UserApi, so a swap would still compile.
   */
  public static LoginViewModel_Factory create(Provider<UserApi> contextProvider, Provider<SubscriptionApi> repositoryProvider, Provider<PlayBillingDataSource> sessionRepositoryProvider, Provider<AuthRepository> schedulerProvider, Provider<AuthRepository> dispatcherProvider, Provider<UserApi> applicationContextProvider, Provider<Resources> resourcesProvider) {
    return new LoginViewModel_Factory(contextProvider, repositoryProvider, sessionRepositoryProvider, schedulerProvider, dispatcherProvider, applicationContextProvider, resourcesProvider);
  }

  /**
   * Constructs the ViewModel without member injection; a caller using this directly must set the
   * three BaseViewModel members itself.
   */
  public static LoginViewModel newInstance(UserApi ctx, SubscriptionApi repository,
      PlayBillingDataSource sessionRepository, AuthRepository scheduler) {
    return new LoginViewModel(ctx, repository, sessionRepository, scheduler);
  }
}
