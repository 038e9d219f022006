/*
 * Builds MissedVideosViewModel for Dagger: get() constructs it from a LiveApi and a UserApi, then
 * fills three base-class members from the remaining providers. Each get() call makes a new
 * instance through newInstance, and create() is the static way to obtain this factory.
 */
package jp.co.solvodor.ui.screen.missedvideos;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MissedVideosViewModel_Factory implements Factory<MissedVideosViewModel> {
  // Supplies the constructor's first argument; stateProvider supplies the second.
  private Provider<LiveApi> repositoryProvider;

  private Provider<UserApi> stateProvider;

  // Its AuthRepository goes to injectUserRepo, and trackerProvider's UserApi goes to
  // injectFlavorRepo.
  private Provider<AuthRepository> errorReporterProvider;

  private Provider<UserApi> trackerProvider;

  private Provider<Resources> resourcesProvider;

  public MissedVideosViewModel_Factory(Provider<LiveApi> repositoryProvider, Provider<UserApi> stateProvider, Provider<AuthRepository> errorReporterProvider, Provider<UserApi> trackerProvider, Provider<Resources> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MissedVideosViewModel get() {
    MissedVideosViewModel instance = newInstance(repositoryProvider.get(), stateProvider.get());
    // Member injection runs after construction, so these base fields are still unset while the
    // MissedVideosViewModel constructor runs, and the constructor cannot use them.
    BaseViewModel_MembersInjector.injectUserRepo(instance, errorReporterProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, trackerProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static MissedVideosViewModel_Factory create(Provider<LiveApi> repositoryProvider, Provider<UserApi> stateProvider, Provider<AuthRepository> errorReporterProvider, Provider<UserApi> trackerProvider, Provider<Resources> resourcesProvider) {
    return new MissedVideosViewModel_Factory(repositoryProvider, stateProvider, errorReporterProvider, trackerProvider, resourcesProvider);
  }

  // Takes only the constructor dependencies; a caller that skips get() must inject the base
  // members itself.
  public static MissedVideosViewModel newInstance(LiveApi repository, UserApi state) {
    return new MissedVideosViewModel(repository, state);
  }
}
