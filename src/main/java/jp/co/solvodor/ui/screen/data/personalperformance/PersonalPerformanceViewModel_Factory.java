/*
 * Creates PersonalPerformanceViewModel objects. The no-argument constructor runs first, then get
 * fills in the AuthRepository, UserApi and Resources from its three providers through
 * BaseViewModel_MembersInjector. Every get call builds a new ViewModel and queries each provider
 * again. The constructor and create only store the providers.
 */
package jp.co.solvodor.ui.screen.data.personalperformance;

import app.api.UserApi;
import app.api.AuthRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersonalPerformanceViewModel_Factory implements Factory<PersonalPerformanceViewModel> {
  private Provider<AuthRepository> apiClientProvider;

  // Supplies the UserApi that get hands to injectFlavorRepo.
  private Provider<UserApi> settingsStoreProvider;

  private Provider<Resources> resourcesProvider;

  public PersonalPerformanceViewModel_Factory(Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PersonalPerformanceViewModel get() {
    // The ViewModel is fully constructed before injectUserRepo, injectFlavorRepo and
    // injectResources are applied to it, so its constructor runs before any of those base members
    // are set.
    PersonalPerformanceViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, apiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsStoreProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static PersonalPerformanceViewModel_Factory create(Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    return new PersonalPerformanceViewModel_Factory(apiClientProvider, settingsStoreProvider, resourcesProvider);
  }

  // Static so a caller can build the ViewModel without a factory instance. Unlike get, it applies
  // no member injection.
  public static PersonalPerformanceViewModel newInstance() {
    return new PersonalPerformanceViewModel();
  }
}
