/*
 * Builds HomeViewModel objects. Five values go to the constructor: a TopApi, an AuthRepository, a
 * UserApi and two CoroutineDispatchers. Then an AuthRepository, a UserApi and Resources from three
 * further providers are set through BaseViewModel_MembersInjector. The eight providers are stored
 * once, and each get call draws from all of them and returns a new ViewModel. AuthRepository and
 * UserApi are thus requested twice per call: once for the constructor and once for the base
 * members.
 */
package jp.co.solvodor.ui.screen.home;

import app.api.UserApi;
import app.api.TopApi;
import app.api.AuthRepository;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Named qualifiers separate bindings of the same type here: two CoroutineDispatcher providers feed the dispatcher
 * and ioDispatcher constructor parameters.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Supplies the TopApi, the first constructor argument.
  private Provider<TopApi> sessionStoreProvider;

  private Provider<AuthRepository> apiClientProvider;

  private Provider<UserApi> settingsStoreProvider;

  // Both dispatcher providers have type CoroutineDispatcher. Swapping them still compiles but passes each value
  // to the other parameter.
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Kept separate from apiClientProvider although both yield AuthRepository. This one feeds
  // injectUserRepo, while apiClientProvider feeds the constructor.
  private Provider<AuthRepository> injectedApiClientProvider;

  // Like injectedApiClientProvider, this is a second UserApi source, used only for
  // injectFlavorRepo.
  private Provider<UserApi> injectedSettingsProvider;

  private Provider<Resources> injectedResourcesProvider;

  public HomeViewModel_Factory(Provider<TopApi> sessionStoreProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthRepository> injectedApiClientProvider, Provider<UserApi> injectedSettingsProvider, Provider<Resources> injectedResourcesProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.injectedApiClientProvider = injectedApiClientProvider;
    this.injectedSettingsProvider = injectedSettingsProvider;
    this.injectedResourcesProvider = injectedResourcesProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments follow the constructor's order. The first dispatcher value lands in the dispatcher
    // parameter and the second in ioDispatcher, purely by position.
    HomeViewModel instance = newInstance(sessionStoreProvider.get(), apiClientProvider.get(), settingsStoreProvider.get(), dispatcherProvider.get(), ioDispatcherProvider.get());
    // Whether this AuthRepository is the same object as the one given to the constructor depends
    // on how its binding is scoped. Either way, this code fetches it twice.
    BaseViewModel_MembersInjector.injectUserRepo(instance, injectedApiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, injectedSettingsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, injectedResourcesProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<TopApi> sessionStoreProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthRepository> injectedApiClientProvider, Provider<UserApi> injectedSettingsProvider, Provider<Resources> injectedResourcesProvider) {
    return new HomeViewModel_Factory(sessionStoreProvider, apiClientProvider, settingsStoreProvider, dispatcherProvider, ioDispatcherProvider, injectedApiClientProvider, injectedSettingsProvider, injectedResourcesProvider);
  }

  // Lets a caller construct the ViewModel from explicit values, but it sets none of the three base
  // members that get adds.
  public static HomeViewModel newInstance(TopApi sessionStore, AuthRepository apiClient,
      UserApi settingsStore, CoroutineDispatcher dispatcher, CoroutineDispatcher ioDispatcher) {
    return new HomeViewModel(sessionStore, apiClient, settingsStore, dispatcher, ioDispatcher);
  }
}
