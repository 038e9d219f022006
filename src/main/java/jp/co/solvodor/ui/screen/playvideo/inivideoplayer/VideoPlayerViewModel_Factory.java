/*
 * Builds VideoPlayerViewModel instances for Dagger. Three providers feed the constructor and three
 * more feed the BaseViewModel members, and every get call pulls a new value from each. Which value
 * lands in which slot is decided only by argument order, so the constructor, create and
 * newInstance parameter lists must stay aligned.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer;

import app.api.AuthRepository;
import app.api.SubscriptionApi;
import app.api.UserApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.PlayBillingDataSource;
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private Provider<SubscriptionApi> viewModelProvider;

  private Provider<PlayBillingDataSource> repositoryProvider;

  private Provider<AuthRepository> useCaseProvider;

  // This is a second AuthRepository provider, separate from useCaseProvider. It feeds
  // injectUserRepo, while useCaseProvider feeds the constructor, so the two values can differ if
  // the providers are scoped differently.
  private Provider<AuthRepository> injectorProvider;

  private Provider<UserApi> appProvider;

  private Provider<Resources> resourcesProvider;

  public VideoPlayerViewModel_Factory(Provider<SubscriptionApi> viewModelProvider, Provider<PlayBillingDataSource> repositoryProvider, Provider<AuthRepository> useCaseProvider, Provider<AuthRepository> injectorProvider, Provider<UserApi> appProvider, Provider<Resources> resourcesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.injectorProvider = injectorProvider;
    this.appProvider = appProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // The constructor receives the SubscriptionApi, the PlayBillingDataSource and the first
    // AuthRepository value. The member injections that follow write into this built instance, so
    // they cannot run earlier.
    VideoPlayerViewModel instance = newInstance(viewModelProvider.get(), repositoryProvider.get(), useCaseProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, injectorProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, appProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static VideoPlayerViewModel_Factory create(Provider<SubscriptionApi> viewModelProvider, Provider<PlayBillingDataSource> repositoryProvider, Provider<AuthRepository> useCaseProvider, Provider<AuthRepository> injectorProvider, Provider<UserApi> appProvider, Provider<Resources> resourcesProvider) {
    return new VideoPlayerViewModel_Factory(viewModelProvider, repositoryProvider, useCaseProvider, injectorProvider, appProvider, resourcesProvider);
  }

  public static VideoPlayerViewModel newInstance(SubscriptionApi viewModel,
      PlayBillingDataSource repository, AuthRepository useCase) {
    return new VideoPlayerViewModel(viewModel, repository, useCase);
  }
}
