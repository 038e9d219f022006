/*
 * Builds SplashViewModel instances: get() pulls VideoApi, LiveApi and an AuthRepository for the
 * constructor through newInstance, then sets three base view-model members through
 * BaseViewModel_MembersInjector. Two separate AuthRepository providers are held, one for the
 * constructor and one for injectUserRepo; whether they yield the same object depends on how they
 * are scoped.
 */
package jp.co.solvodor.ui.screen.splash;

import app.api.AuthRepository;
import app.api.LiveApi;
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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private Provider<VideoApi> viewModelDependency1;

  private Provider<LiveApi> viewModelDependency2;

  private Provider<AuthRepository> viewModelDependency3;

  /**
   * Feeds injectUserRepo only, kept apart from viewModelDependency3 even though both have the same
   * type.
   */
  private Provider<AuthRepository> viewModelDependency4;

  /**
   * Holds the UserApi provider that get() passes to injectFlavorRepo.
   */
  private Provider<UserApi> appResources;

  private Provider<Resources> resourcesProvider;

  public SplashViewModel_Factory(Provider<VideoApi> viewModelDependency1, Provider<LiveApi> viewModelDependency2, Provider<AuthRepository> viewModelDependency3, Provider<AuthRepository> viewModelDependency4, Provider<UserApi> appResources, Provider<Resources> resourcesProvider) {
    this.viewModelDependency1 = viewModelDependency1;
    this.viewModelDependency2 = viewModelDependency2;
    this.viewModelDependency3 = viewModelDependency3;
    this.viewModelDependency4 = viewModelDependency4;
    this.appResources = appResources;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Constructor arguments are resolved in newInstance's parameter order, VideoApi, LiveApi,
    // AuthRepository; member injection then runs on the finished object.
    SplashViewModel instance = newInstance(viewModelDependency1.get(), viewModelDependency2.get(), viewModelDependency3.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, viewModelDependency4.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, appResources.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the two AuthRepository providers share a type, so swapping them here
   * would still compile.
   */
  public static SplashViewModel_Factory create(Provider<VideoApi> viewModelDependency1, Provider<LiveApi> viewModelDependency2, Provider<AuthRepository> viewModelDependency3, Provider<AuthRepository> viewModelDependency4, Provider<UserApi> appResources, Provider<Resources> resourcesProvider) {
    return new SplashViewModel_Factory(viewModelDependency1, viewModelDependency2, viewModelDependency3, viewModelDependency4, appResources, resourcesProvider);
  }

  public static SplashViewModel newInstance(VideoApi api, LiveApi liveApi,
      AuthRepository authRepository) {
    return new SplashViewModel(api, liveApi, authRepository);
  }
}
