/*
 * Builds LivePlayerViewModel instances for Dagger. get fetches five constructor arguments,
 * constructs through newInstance, then fills three inherited BaseViewModel members through
 * BaseViewModel_MembersInjector. Every get call returns a new instance and asks each provider
 * again. The static create and newInstance expose the same steps.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer;

import app.api.AuthRepository;
import app.api.SubscriptionApi;
import app.api.UserApi;
import app.api.VideoApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.PlayBillingDataSource;
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

/**
 * Empty qualifier list: none of the eight dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LivePlayerViewModel_Factory implements Factory<LivePlayerViewModel> {
  private Provider<UserApi> analyticsProvider;

  private Provider<VideoApi> playerProvider;

  private Provider<SubscriptionApi> settingsProvider;

  private Provider<PlayBillingDataSource> repositoryProvider;

  /**
   * useCaseProvider is the last constructor argument, while sessionRepositoryProvider, also of
   * type AuthRepository, feeds member injection. Swapping them compiles silently.
   */
  private Provider<AuthRepository> useCaseProvider;

  private Provider<AuthRepository> sessionRepositoryProvider;

  private Provider<UserApi> loggerProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Provider order follows the constructor order, and create passes them in exactly this order.
   */
  public LivePlayerViewModel_Factory(Provider<UserApi> analyticsProvider, Provider<VideoApi> playerProvider, Provider<SubscriptionApi> settingsProvider, Provider<PlayBillingDataSource> repositoryProvider, Provider<AuthRepository> useCaseProvider, Provider<AuthRepository> sessionRepositoryProvider, Provider<UserApi> loggerProvider, Provider<Resources> resourcesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.playerProvider = playerProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LivePlayerViewModel get() {
    // Constructor arguments are fetched left to right; a provider that throws stops construction
    // before the later providers run.
    LivePlayerViewModel instance = newInstance(analyticsProvider.get(), playerProvider.get(), settingsProvider.get(), repositoryProvider.get(), useCaseProvider.get());
    // Members are injected after construction, so the constructor cannot rely on these three
    // values.
    BaseViewModel_MembersInjector.injectUserRepo(instance, sessionRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, loggerProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static LivePlayerViewModel_Factory create(Provider<UserApi> analyticsProvider, Provider<VideoApi> playerProvider, Provider<SubscriptionApi> settingsProvider, Provider<PlayBillingDataSource> repositoryProvider, Provider<AuthRepository> useCaseProvider, Provider<AuthRepository> sessionRepositoryProvider, Provider<UserApi> loggerProvider, Provider<Resources> resourcesProvider) {
    return new LivePlayerViewModel_Factory(analyticsProvider, playerProvider, settingsProvider, repositoryProvider, useCaseProvider, sessionRepositoryProvider, loggerProvider, resourcesProvider);
  }

  /**
   * Constructs only; callers using it directly must set the three BaseViewModel members
   * themselves.
   */
  public static LivePlayerViewModel newInstance(UserApi analytics, VideoApi player,
      SubscriptionApi settings, PlayBillingDataSource repository, AuthRepository useCase) {
    return new LivePlayerViewModel(analytics, player, settings, repository, useCase);
  }
}
