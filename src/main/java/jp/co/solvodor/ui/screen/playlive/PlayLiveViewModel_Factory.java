/*
 * Builds PlayLiveViewModel instances for Dagger. get pulls seven constructor arguments from their
 * providers and hands them to newInstance. It then sets three inherited BaseViewModel members
 * through BaseViewModel_MembersInjector before returning. Each get call makes a new instance and
 * asks every provider again, so any sharing depends on how the providers are scoped. The static
 * create and newInstance methods let callers build the factory or the bare object without going
 * through get.
 */
package jp.co.solvodor.ui.screen.playlive;

import app.api.AuthRepository;
import app.api.LiveApi;
import app.api.RealGameApi;
import app.api.UserApi;
import app.api.VideoApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that javax.inject.Named qualifies some of these dependencies.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PlayLiveViewModel_Factory implements Factory<PlayLiveViewModel> {
  private Provider<LiveApi> useCaseProvider;

  private Provider<AuthRepository> repositoryProvider;

  private Provider<RealGameApi> navigatorProvider;

  private Provider<UserApi> analyticsProvider;

  private Provider<VideoApi> stateProvider;

  /**
   * ioDispatcherProvider and defaultDispatcherProvider have the same type. Swapping them in the
   * constructor or in newInstance still compiles but hands the ViewModel the other dispatcher.
   */
  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * The last three providers feed member injection after construction. sessionRepositoryProvider
   * and loggerProvider share types with constructor providers but fill different members.
   */
  private Provider<AuthRepository> sessionRepositoryProvider;

  private Provider<UserApi> loggerProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Parameter order is the constructor order of the ten providers, and create forwards them in
   * that same order.
   */
  public PlayLiveViewModel_Factory(Provider<LiveApi> useCaseProvider, Provider<AuthRepository> repositoryProvider, Provider<RealGameApi> navigatorProvider, Provider<UserApi> analyticsProvider, Provider<VideoApi> stateProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<AuthRepository> sessionRepositoryProvider, Provider<UserApi> loggerProvider, Provider<Resources> resourcesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PlayLiveViewModel get() {
    // Arguments are fetched left to right, so a provider that throws stops construction before the
    // later providers are asked.
    PlayLiveViewModel instance = newInstance(useCaseProvider.get(), repositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get(), stateProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
    // Member injection runs only after the constructor returns, so the constructor body cannot use
    // the values set by these three calls.
    BaseViewModel_MembersInjector.injectUserRepo(instance, sessionRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, loggerProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor, taking the same ten providers in the same order.
   */
  public static PlayLiveViewModel_Factory create(Provider<LiveApi> useCaseProvider, Provider<AuthRepository> repositoryProvider, Provider<RealGameApi> navigatorProvider, Provider<UserApi> analyticsProvider, Provider<VideoApi> stateProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<AuthRepository> sessionRepositoryProvider, Provider<UserApi> loggerProvider, Provider<Resources> resourcesProvider) {
    return new PlayLiveViewModel_Factory(useCaseProvider, repositoryProvider, navigatorProvider, analyticsProvider, stateProvider, ioDispatcherProvider, defaultDispatcherProvider, sessionRepositoryProvider, loggerProvider, resourcesProvider);
  }

  /**
   * Only constructs the object; any caller using this directly must set the three BaseViewModel
   * members itself, as get does.
   */
  public static PlayLiveViewModel newInstance(LiveApi useCase, AuthRepository repository,
      RealGameApi navigator, UserApi analytics, VideoApi state, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    return new PlayLiveViewModel(useCase, repository, navigator, analytics, state, ioDispatcher, defaultDispatcher);
  }
}
