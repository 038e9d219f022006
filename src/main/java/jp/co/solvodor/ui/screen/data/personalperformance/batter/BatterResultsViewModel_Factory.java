/*
 * Produces BatterResultsViewModel objects in two stages: the StatsApi goes through the
 * constructor, then the AuthRepository, UserApi and Resources are set through
 * BaseViewModel_MembersInjector. The four providers are kept from construction, and each get call
 * reads all four again. Every call therefore returns a separate instance.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter;

import app.api.StatsApi;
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
public final class BatterResultsViewModel_Factory implements Factory<BatterResultsViewModel> {
  // This is the only dependency the ViewModel receives as a constructor argument; the other three
  // arrive after construction.
  private Provider<StatsApi> dataRepositoryProvider;

  private Provider<AuthRepository> apiClientProvider;

  private Provider<UserApi> settingsStoreProvider;

  private Provider<Resources> resourcesProvider;

  public BatterResultsViewModel_Factory(Provider<StatsApi> dataRepositoryProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BatterResultsViewModel get() {
    // The StatsApi is therefore usable inside the constructor, while the three injected values are
    // not yet set at that point.
    BatterResultsViewModel instance = newInstance(dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, apiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsStoreProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static BatterResultsViewModel_Factory create(Provider<StatsApi> dataRepositoryProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    return new BatterResultsViewModel_Factory(dataRepositoryProvider, apiClientProvider, settingsStoreProvider, resourcesProvider);
  }

  // Takes the StatsApi directly and skips member injection. A ViewModel built here is not given
  // the three base values that get adds.
  public static BatterResultsViewModel newInstance(StatsApi dataRepository) {
    return new BatterResultsViewModel(dataRepository);
  }
}
