/*
 * Builds BcCarouselPlayerViewModel instances. get constructs one from the LiveApi provider, then
 * assigns three BaseViewModel members in a fixed order: the AuthRepository via injectUserRepo, the
 * UserApi via injectFlavorRepo, and Resources via injectResources. Nothing is cached, so each get
 * calls all four providers again and yields a new object; create simply forwards its arguments to
 * the constructor.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.bcplayer;

import app.api.AuthRepository;
import app.api.LiveApi;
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
public final class BcCarouselPlayerViewModel_Factory implements Factory<BcCarouselPlayerViewModel> {
  private Provider<LiveApi> viewModelHandleProvider;

  /**
   * Holds the AuthRepository provider, whose value is passed to injectUserRepo in get.
   */
  private Provider<AuthRepository> eventSourceProvider;

  private Provider<UserApi> analyticsProvider;

  private Provider<Resources> resourcesProvider;

  public BcCarouselPlayerViewModel_Factory(Provider<LiveApi> viewModelHandleProvider, Provider<AuthRepository> eventSourceProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    this.viewModelHandleProvider = viewModelHandleProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BcCarouselPlayerViewModel get() {
    BcCarouselPlayerViewModel instance = newInstance(viewModelHandleProvider.get());
    // Member injection needs the object to exist, so it runs after newInstance, and the
    // constructor cannot rely on these three values.
    BaseViewModel_MembersInjector.injectUserRepo(instance, eventSourceProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, analyticsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static BcCarouselPlayerViewModel_Factory create(Provider<LiveApi> viewModelHandleProvider, Provider<AuthRepository> eventSourceProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    return new BcCarouselPlayerViewModel_Factory(viewModelHandleProvider, eventSourceProvider, analyticsProvider, resourcesProvider);
  }

  /**
   * Builds the view model with only its constructor dependency; callers that skip get must set the
   * three members themselves.
   */
  public static BcCarouselPlayerViewModel newInstance(LiveApi repo) {
    return new BcCarouselPlayerViewModel(repo);
  }
}
