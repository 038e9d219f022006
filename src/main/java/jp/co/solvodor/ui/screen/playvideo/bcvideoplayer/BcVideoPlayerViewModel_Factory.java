/*
 * Builds BcVideoPlayerViewModel instances for Dagger from the three providers passed to the
 * constructor or to create. Each get call first constructs a fresh view model with no arguments,
 * then fills its BaseViewModel fields through BaseViewModel_MembersInjector. The injections write
 * into the instance that newInstance returns, so construction has to come first.
 */
package jp.co.solvodor.ui.screen.playvideo.bcvideoplayer;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BcVideoPlayerViewModel_Factory implements Factory<BcVideoPlayerViewModel> {
  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<Resources> resourcesProvider;

  public BcVideoPlayerViewModel_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<UserApi> userApiProvider, Provider<Resources> resourcesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userApiProvider = userApiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BcVideoPlayerViewModel get() {
    // newInstance takes no arguments, so the view model receives every dependency from the three
    // member injections below. Each get call asks every provider again, so whether instances are
    // shared depends on the providers.
    BcVideoPlayerViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, authRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, userApiProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static BcVideoPlayerViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<UserApi> userApiProvider, Provider<Resources> resourcesProvider) {
    return new BcVideoPlayerViewModel_Factory(authRepositoryProvider, userApiProvider, resourcesProvider);
  }

  public static BcVideoPlayerViewModel newInstance() {
    return new BcVideoPlayerViewModel();
  }
}
