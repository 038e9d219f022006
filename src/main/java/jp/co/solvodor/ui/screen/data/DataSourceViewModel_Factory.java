/*
 * Builds DataSourceViewModel instances for Dagger: newInstance calls the no-argument constructor,
 * then get hands the new object an AuthRepository, a UserApi and Resources through
 * BaseViewModel_MembersInjector. The three providers are stored once at construction. Each get
 * call asks every one of them for a value again, so each call yields a new, fully injected
 * ViewModel.
 */
package jp.co.solvodor.ui.screen.data;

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
public final class DataSourceViewModel_Factory implements Factory<DataSourceViewModel> {
  // Supplies the AuthRepository that get passes to injectUserRepo.
  private Provider<AuthRepository> apiClientProvider;

  private Provider<UserApi> settingsStoreProvider;

  private Provider<Resources> resourcesProvider;

  public DataSourceViewModel_Factory(Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DataSourceViewModel get() {
    // Member injection runs only after the constructor has returned, so code in the constructor
    // runs before these three values are set.
    DataSourceViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, apiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsStoreProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static DataSourceViewModel_Factory create(Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    return new DataSourceViewModel_Factory(apiClientProvider, settingsStoreProvider, resourcesProvider);
  }

  public static DataSourceViewModel newInstance() {
    return new DataSourceViewModel();
  }
}
