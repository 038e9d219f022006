/*
 * Builds HomeCarouselViewModel instances from four providers. get passes the LiveApi to the
 * constructor through newInstance, then sets three BaseViewModel members through
 * BaseViewModel_MembersInjector. No scope is recorded, so each get asks every provider once and
 * returns a fresh instance; create only forwards to the constructor.
 */
package jp.co.solvodor.ui.screen.home.homecarousel;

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
public final class HomeCarouselViewModel_Factory implements Factory<HomeCarouselViewModel> {
  /**
   * Supplies the LiveApi that becomes the constructor argument, whatever its name suggests.
   */
  private Provider<LiveApi> viewModelHandleProvider;

  private Provider<AuthRepository> eventSourceProvider;

  /**
   * Supplies the UserApi passed to injectFlavorRepo in get.
   */
  private Provider<UserApi> analyticsProvider;

  private Provider<Resources> resourcesProvider;

  public HomeCarouselViewModel_Factory(Provider<LiveApi> viewModelHandleProvider, Provider<AuthRepository> eventSourceProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    this.viewModelHandleProvider = viewModelHandleProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HomeCarouselViewModel get() {
    HomeCarouselViewModel instance = newInstance(viewModelHandleProvider.get());
    // These members are set only after construction, so the constructor body cannot yet see the
    // values these three calls assign.
    BaseViewModel_MembersInjector.injectUserRepo(instance, eventSourceProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, analyticsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static HomeCarouselViewModel_Factory create(Provider<LiveApi> viewModelHandleProvider, Provider<AuthRepository> eventSourceProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    return new HomeCarouselViewModel_Factory(viewModelHandleProvider, eventSourceProvider, analyticsProvider, resourcesProvider);
  }

  /**
   * Takes only the LiveApi; it leaves the three members unset, and get fills them afterwards.
   */
  public static HomeCarouselViewModel newInstance(LiveApi repo) {
    return new HomeCarouselViewModel(repo);
  }
}
