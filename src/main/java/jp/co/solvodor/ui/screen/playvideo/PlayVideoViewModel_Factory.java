/*
 * Builds PlayVideoViewModel instances from seven providers. The first four feed the constructor in
 * order, and the remaining three fill base view model members through
 * BaseViewModel_MembersInjector once the constructor has returned. create wraps the providers in a
 * factory, and newInstance builds from plain values without member injection.
 */
package jp.co.solvodor.ui.screen.playvideo;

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

import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayVideoViewModel_Factory implements Factory<PlayVideoViewModel> {
  /**
   * The first four providers map one-to-one onto the constructor parameters. The two
   * AuthRepository providers are held separately: one feeds the constructor and one the base
   * member.
   */
  private Provider<SubscriptionApi> videoRepositoryProvider;

  private Provider<VideoApi> videoSourceProvider;

  private Provider<UserApi> settingsProvider;

  private Provider<AuthRepository> playerRepositoryProvider;

  private Provider<AuthRepository> injectedRepositoryProvider;

  private Provider<UserApi> injectedSettingsProvider;

  private Provider<Resources> resourcesProvider;

  public PlayVideoViewModel_Factory(Provider<SubscriptionApi> videoRepositoryProvider, Provider<VideoApi> videoSourceProvider, Provider<UserApi> settingsProvider, Provider<AuthRepository> playerRepositoryProvider, Provider<AuthRepository> injectedRepositoryProvider, Provider<UserApi> injectedSettingsProvider, Provider<Resources> resourcesProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.videoSourceProvider = videoSourceProvider;
    this.settingsProvider = settingsProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.injectedRepositoryProvider = injectedRepositoryProvider;
    this.injectedSettingsProvider = injectedSettingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PlayVideoViewModel get() {
    // The constructor argument order is SubscriptionApi, VideoApi, UserApi, AuthRepository.
    // Swapping two providers of the same type, such as the AuthRepository pair, would still
    // compile, so the order must follow the fields.
    PlayVideoViewModel instance = newInstance(videoRepositoryProvider.get(), videoSourceProvider.get(), settingsProvider.get(), playerRepositoryProvider.get());
    // Members are injected only after construction, in user repo, flavor repo, resources order.
    // Each get() call yields a new instance with fresh provider reads.
    BaseViewModel_MembersInjector.injectUserRepo(instance, injectedRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, injectedSettingsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static PlayVideoViewModel_Factory create(Provider<SubscriptionApi> videoRepositoryProvider, Provider<VideoApi> videoSourceProvider, Provider<UserApi> settingsProvider, Provider<AuthRepository> playerRepositoryProvider, Provider<AuthRepository> injectedRepositoryProvider, Provider<UserApi> injectedSettingsProvider, Provider<Resources> resourcesProvider) {
    // Arguments are forwarded in the same order as the constructor parameters.
    return new PlayVideoViewModel_Factory(videoRepositoryProvider, videoSourceProvider, settingsProvider, playerRepositoryProvider, injectedRepositoryProvider, injectedSettingsProvider, resourcesProvider);
  }

  public static PlayVideoViewModel newInstance(SubscriptionApi videoRepository,
      VideoApi videoSource, UserApi settings, AuthRepository playerRepository) {
    return new PlayVideoViewModel(videoRepository, videoSource, settings, playerRepository);
  }
}
