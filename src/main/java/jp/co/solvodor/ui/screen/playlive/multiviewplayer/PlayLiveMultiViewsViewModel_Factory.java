/*
 * Builds PlayLiveMultiViewsViewModel instances from five providers: two feed the constructor and
 * three fill base-class members afterwards. get() constructs first and then injects the base
 * members in a fixed order, so the constructor cannot rely on those members. create and
 * newInstance are static routes for callers that hold providers or plain values.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer;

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
public final class PlayLiveMultiViewsViewModel_Factory implements Factory<PlayLiveMultiViewsViewModel> {
  /**
   * Providers are read on every get() call rather than once at construction.
   */
  private Provider<AuthRepository> playerRepositoryProvider;

  private Provider<UserApi> settingsProvider;

  private Provider<AuthRepository> injectedRepositoryProvider;

  private Provider<UserApi> injectedSettingsProvider;

  private Provider<Resources> resourcesProvider;

  public PlayLiveMultiViewsViewModel_Factory(Provider<AuthRepository> playerRepositoryProvider, Provider<UserApi> settingsProvider, Provider<AuthRepository> injectedRepositoryProvider, Provider<UserApi> injectedSettingsProvider, Provider<Resources> resourcesProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.injectedRepositoryProvider = injectedRepositoryProvider;
    this.injectedSettingsProvider = injectedSettingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PlayLiveMultiViewsViewModel get() {
    // For example, each get() call reads all five providers once and returns a fresh object,
    // because newInstance always uses new.
    PlayLiveMultiViewsViewModel instance = newInstance(playerRepositoryProvider.get(), settingsProvider.get());
    // The base-class members are set only after the constructor returns, so constructor code sees
    // them not yet injected.
    BaseViewModel_MembersInjector.injectUserRepo(instance, injectedRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, injectedSettingsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static PlayLiveMultiViewsViewModel_Factory create(Provider<AuthRepository> playerRepositoryProvider, Provider<UserApi> settingsProvider, Provider<AuthRepository> injectedRepositoryProvider, Provider<UserApi> injectedSettingsProvider, Provider<Resources> resourcesProvider) {
    return new PlayLiveMultiViewsViewModel_Factory(playerRepositoryProvider, settingsProvider, injectedRepositoryProvider, injectedSettingsProvider, resourcesProvider);
  }

  public static PlayLiveMultiViewsViewModel newInstance(AuthRepository playerRepository,
      UserApi settings) {
    // Takes plain values and skips the base-member injection that get() adds.
    return new PlayLiveMultiViewsViewModel(playerRepository, settings);
  }
}
