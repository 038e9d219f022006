/*
 * Assembles PitcherPerformanceViewModel objects: the StatsApi from the first provider is passed to
 * the constructor. Afterwards the AuthRepository, UserApi and Resources providers feed
 * BaseViewModel_MembersInjector. The providers are fixed when the factory is built, and get asks
 * each one anew on every call, returning a new ViewModel each time.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher;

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
public final class PitcherPerformanceViewModel_Factory implements Factory<PitcherPerformanceViewModel> {
  // get reads this provider before the other three because its value is needed to construct the
  // instance they are injected into.
  private Provider<StatsApi> dataRepositoryProvider;

  private Provider<AuthRepository> apiClientProvider;

  private Provider<UserApi> settingsStoreProvider;

  private Provider<Resources> resourcesProvider;

  public PitcherPerformanceViewModel_Factory(Provider<StatsApi> dataRepositoryProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PitcherPerformanceViewModel get() {
    PitcherPerformanceViewModel instance = newInstance(dataRepositoryProvider.get());
    // Each of these calls sets one base member on the already constructed object. The ViewModel is
    // complete only once all three have run.
    BaseViewModel_MembersInjector.injectUserRepo(instance, apiClientProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, settingsStoreProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static PitcherPerformanceViewModel_Factory create(Provider<StatsApi> dataRepositoryProvider, Provider<AuthRepository> apiClientProvider, Provider<UserApi> settingsStoreProvider, Provider<Resources> resourcesProvider) {
    return new PitcherPerformanceViewModel_Factory(dataRepositoryProvider, apiClientProvider, settingsStoreProvider, resourcesProvider);
  }

  // Static entry point that builds the ViewModel from a given StatsApi without setting the three
  // base members.
  public static PitcherPerformanceViewModel newInstance(StatsApi dataRepository) {
    return new PitcherPerformanceViewModel(dataRepository);
  }
}
