/*
 * Creates StandingsViewModel objects whose StatsApi comes in through the constructor. Their
 * AuthRepository, UserApi and Resources are set afterwards through BaseViewModel_MembersInjector.
 * The factory holds four providers from construction onward, and every get call draws from all
 * four and returns a freshly built ViewModel.
 */
package jp.co.solvodor.ui.screen.data.standings;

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
public final class StandingsViewModel_Factory implements Factory<StandingsViewModel> {
  // Only this provider's value feeds the constructor; the other three serve member injection.
  private Provider<StatsApi> dataRepositoryProvider;

  private Provider<AuthRepository> apiClientProvider;

  private Provider<UserApi> settingsStoreProvider;

  private Provider<Resources> resourcesProvider;

  public StandingsViewModel_Factory(Provider<StatsApi> dataRepositoryProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StandingsViewModel get() {
    // Order within one get call: the StatsApi is fetched and the constructor runs, then
    // AuthRepository, UserApi and Resources are fetched and set one after another.
    StandingsViewModel instance = newInstance(dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, apiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsStoreProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static StandingsViewModel_Factory create(Provider<StatsApi> dataRepositoryProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    return new StandingsViewModel_Factory(dataRepositoryProvider, apiClientProvider, settingsStoreProvider, resourcesProvider);
  }

  // Applies no member injection, so the result lacks the three values that get adds afterwards.
  public static StandingsViewModel newInstance(StatsApi dataRepository) {
    return new StandingsViewModel(dataRepository);
  }
}
