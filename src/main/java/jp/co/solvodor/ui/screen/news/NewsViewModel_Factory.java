/*
 * Builds NewsViewModel for Dagger: get() constructs it from a NewsApi, then injects three
 * base-class members from the other providers. Each get() call makes a new instance through
 * newInstance, and create() is the static way to obtain this factory.
 */
package jp.co.solvodor.ui.screen.news;

import app.api.AuthRepository;
import app.api.NewsApi;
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
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private Provider<NewsApi> sourceProvider;

  // Its AuthRepository feeds injectUserRepo, and trackerProvider's UserApi feeds injectFlavorRepo.
  private Provider<AuthRepository> errorReporterProvider;

  private Provider<UserApi> trackerProvider;

  private Provider<Resources> resourcesProvider;

  public NewsViewModel_Factory(Provider<NewsApi> sourceProvider, Provider<AuthRepository> errorReporterProvider, Provider<UserApi> trackerProvider, Provider<Resources> resourcesProvider) {
    this.sourceProvider = sourceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewsViewModel get() {
    NewsViewModel instance = newInstance(sourceProvider.get());
    // Members are injected after construction, so the NewsViewModel constructor cannot see these
    // base fields yet.
    BaseViewModel_MembersInjector.injectUserRepo(instance, errorReporterProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, trackerProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static NewsViewModel_Factory create(Provider<NewsApi> sourceProvider, Provider<AuthRepository> errorReporterProvider, Provider<UserApi> trackerProvider, Provider<Resources> resourcesProvider) {
    return new NewsViewModel_Factory(sourceProvider, errorReporterProvider, trackerProvider, resourcesProvider);
  }

  // Takes only the constructor dependency; a caller using this directly must inject the base
  // members itself.
  public static NewsViewModel newInstance(NewsApi source) {
    return new NewsViewModel(source);
  }
}
