/*
 * Builds BcLivePlayerViewModel instances. get passes two provider values to the constructor
 * through newInstance, then sets the three inherited BaseViewModel members, and returns a new
 * object on every call. The static create and newInstance offer the same steps without an existing
 * factory.
 */
package jp.co.solvodor.ui.screen.playlive.bcliveplayer;

import app.api.AuthRepository;
import app.api.UserApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

/**
 * Empty qualifier list: none of these five dependencies carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BcLivePlayerViewModel_Factory implements Factory<BcLivePlayerViewModel> {
  private Provider<AuthRepository> repositoryProvider;

  /**
   * loggerProvider feeds the constructor, while analyticsProvider, of the same UserApi type, feeds
   * the flavorRepo injection. Mixing the two up still compiles.
   */
  private Provider<UserApi> loggerProvider;

  private Provider<AuthRepository> sessionRepositoryProvider;

  private Provider<UserApi> analyticsProvider;

  private Provider<Resources> resourcesProvider;

  public BcLivePlayerViewModel_Factory(Provider<AuthRepository> repositoryProvider, Provider<UserApi> loggerProvider, Provider<AuthRepository> sessionRepositoryProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BcLivePlayerViewModel get() {
    // Construction comes first and member injection second, so the constructor sees none of the
    // three injected values.
    BcLivePlayerViewModel instance = newInstance(repositoryProvider.get(), loggerProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, sessionRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, analyticsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static BcLivePlayerViewModel_Factory create(Provider<AuthRepository> repositoryProvider, Provider<UserApi> loggerProvider, Provider<AuthRepository> sessionRepositoryProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    return new BcLivePlayerViewModel_Factory(repositoryProvider, loggerProvider, sessionRepositoryProvider, analyticsProvider, resourcesProvider);
  }

  /**
   * Constructs only, and leaves the three BaseViewModel members unset.
   */
  public static BcLivePlayerViewModel newInstance(AuthRepository repository, UserApi logger) {
    return new BcLivePlayerViewModel(repository, logger);
  }
}
