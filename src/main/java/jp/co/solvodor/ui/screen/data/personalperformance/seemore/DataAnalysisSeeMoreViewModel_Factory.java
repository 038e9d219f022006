/*
 * Supplies DataAnalysisSeeMoreViewModel instances. Each is built with no constructor arguments and
 * then completed with an AuthRepository, a UserApi and Resources from three stored providers via
 * BaseViewModel_MembersInjector. Dagger obtains instances through get. newInstance alone yields an
 * object without those members set, and create builds the factory from its providers.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.seemore;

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
public final class DataAnalysisSeeMoreViewModel_Factory implements Factory<DataAnalysisSeeMoreViewModel> {
  private Provider<AuthRepository> apiClientProvider;

  private Provider<UserApi> settingsStoreProvider;

  // Supplies the Resources handed to injectResources on every get call.
  private Provider<Resources> resourcesProvider;

  public DataAnalysisSeeMoreViewModel_Factory(Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DataAnalysisSeeMoreViewModel get() {
    // Each call creates a new object; nothing here caches or reuses an earlier ViewModel.
    DataAnalysisSeeMoreViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, apiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsStoreProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  // Only stores the providers; no ViewModel is built until get is called.
  public static DataAnalysisSeeMoreViewModel_Factory create(Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    return new DataAnalysisSeeMoreViewModel_Factory(apiClientProvider, settingsStoreProvider, resourcesProvider);
  }

  public static DataAnalysisSeeMoreViewModel newInstance() {
    return new DataAnalysisSeeMoreViewModel();
  }
}
