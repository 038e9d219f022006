/*
 * Produces CarouselPlayerViewModel objects. get hands the LiveApi to the constructor through
 * newInstance and then calls BaseViewModel_MembersInjector three times, with the AuthRepository,
 * the UserApi and Resources. No scope is recorded, so every get calls each provider once and
 * builds a new view model; create only wraps the constructor.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer;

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
public final class CarouselPlayerViewModel_Factory implements Factory<CarouselPlayerViewModel> {
  private Provider<LiveApi> viewModelHandleProvider;

  /**
   * The AuthRepository provider; its value goes to injectUserRepo, not to the constructor.
   */
  private Provider<AuthRepository> eventSourceProvider;

  private Provider<UserApi> analyticsProvider;

  private Provider<Resources> resourcesProvider;

  public CarouselPlayerViewModel_Factory(Provider<LiveApi> viewModelHandleProvider, Provider<AuthRepository> eventSourceProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    this.viewModelHandleProvider = viewModelHandleProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CarouselPlayerViewModel get() {
    CarouselPlayerViewModel instance = newInstance(viewModelHandleProvider.get());
    // These assignments follow construction, so anything the constructor does cannot use the
    // values set here.
    BaseViewModel_MembersInjector.injectUserRepo(instance, eventSourceProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, analyticsProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static CarouselPlayerViewModel_Factory create(Provider<LiveApi> viewModelHandleProvider, Provider<AuthRepository> eventSourceProvider, Provider<UserApi> analyticsProvider, Provider<Resources> resourcesProvider) {
    return new CarouselPlayerViewModel_Factory(viewModelHandleProvider, eventSourceProvider, analyticsProvider, resourcesProvider);
  }

  /**
   * Constructs the view model from the LiveApi alone; the three base members stay unset until get
   * injects them.
   */
  public static CarouselPlayerViewModel newInstance(LiveApi repo) {
    return new CarouselPlayerViewModel(repo);
  }
}
