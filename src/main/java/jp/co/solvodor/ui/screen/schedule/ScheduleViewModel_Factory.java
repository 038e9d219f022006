/*
 * Builds ScheduleViewModel instances for Dagger from eight providers. Five of them feed the
 * constructor and three fill BaseViewModel members afterwards, and each get call asks every
 * provider again. The metadata lists javax.inject.Named, and several providers share a type.
 * Parameter order is the only thing keeping each value in its slot, so the constructor, create and
 * newInstance lists must change together.
 */
package jp.co.solvodor.ui.screen.schedule;

import app.api.AuthRepository;
import app.api.ScheduleApi;
import app.api.UserApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private Provider<ScheduleApi> viewModelProvider;

  private Provider<AuthRepository> useCaseProvider;

  private Provider<UserApi> appProvider;

  private Provider<CoroutineDispatcher> repositoryProvider;

  // This is the second CoroutineDispatcher, passed as the constructor's fifth argument. It is told
  // apart from repositoryProvider only by position.
  private Provider<CoroutineDispatcher> repository2Provider;

  private Provider<AuthRepository> injectorProvider;

  // This second UserApi provider feeds injectFlavorRepo, while appProvider feeds the constructor,
  // so the view model may hold two separately obtained UserApi values.
  private Provider<UserApi> appProvider2;

  private Provider<Resources> resourcesProvider;

  public ScheduleViewModel_Factory(Provider<ScheduleApi> viewModelProvider, Provider<AuthRepository> useCaseProvider, Provider<UserApi> appProvider, Provider<CoroutineDispatcher> repositoryProvider, Provider<CoroutineDispatcher> repository2Provider, Provider<AuthRepository> injectorProvider, Provider<UserApi> appProvider2, Provider<Resources> resourcesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.useCaseProvider = useCaseProvider;
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.repository2Provider = repository2Provider;
    this.injectorProvider = injectorProvider;
    this.appProvider2 = appProvider2;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // The constructor gets the ScheduleApi, an AuthRepository, a UserApi and the two dispatchers
    // in that order. The member injections must follow because they write into the returned
    // instance.
    ScheduleViewModel instance = newInstance(viewModelProvider.get(), useCaseProvider.get(), appProvider.get(), repositoryProvider.get(), repository2Provider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, injectorProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, appProvider2.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static ScheduleViewModel_Factory create(Provider<ScheduleApi> viewModelProvider, Provider<AuthRepository> useCaseProvider, Provider<UserApi> appProvider, Provider<CoroutineDispatcher> repositoryProvider, Provider<CoroutineDispatcher> repository2Provider, Provider<AuthRepository> injectorProvider, Provider<UserApi> appProvider2, Provider<Resources> resourcesProvider) {
    return new ScheduleViewModel_Factory(viewModelProvider, useCaseProvider, appProvider, repositoryProvider, repository2Provider, injectorProvider, appProvider2, resourcesProvider);
  }

  public static ScheduleViewModel newInstance(ScheduleApi viewModel, AuthRepository useCase,
      UserApi app, CoroutineDispatcher repository,
      CoroutineDispatcher repository2) {
    return new ScheduleViewModel(viewModel, useCase, app, repository, repository2);
  }
}
