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

  private Provider<AuthRepository> viewModelDependency4;

  private Provider<UserApi> appResources;

  private Provider<Resources> resourcesProvider;

  @Override
  public SplashViewModel get() {
    SplashViewModel instance = newInstance(viewModelDependency1.get(), viewModelDependency2.get(), viewModelDependency3.get());
    // This is a separate AuthRepository provider from the constructor's. Its get() may return a
    // different instance unless the binding is scoped.
    BaseViewModel_MembersInjector.injectUserRepo(instance, viewModelDependency4.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, appResources.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static SplashViewModel newInstance(VideoApi api, LiveApi liveApi,
      AuthRepository authRepository) {
    return new SplashViewModel(api, liveApi, authRepository);
  }
}
