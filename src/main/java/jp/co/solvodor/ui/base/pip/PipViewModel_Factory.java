/*
 * Builds PipViewModel instances for the dependency graph. get first calls the no-argument
 * constructor and then fills the three base-class fields through the static setters in
 * BaseViewModel_MembersInjector. The providers are held from create onward, but nothing is
 * resolved until get runs.
 */
package jp.co.solvodor.ui.base.pip;

import app.api.AuthRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PipViewModel_Factory implements Factory<PipViewModel> {
  private final Provider<AuthRepository> userRepoProvider;

  private final Provider<UserApi> flavorRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public PipViewModel_Factory(Provider<AuthRepository> userRepoProvider,
      Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    this.userRepoProvider = userRepoProvider;
    this.flavorRepoProvider = flavorRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PipViewModel get() {
    // Construction must come first because field injection needs an existing object, so the
    // PipViewModel constructor cannot rely on userRepo, flavorRepo or resources being set yet.
    PipViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, flavorRepoProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  // Only stores the three providers and calls none of them, so a missing or failing dependency
  // shows up at get, not here.
  public static PipViewModel_Factory create(Provider<AuthRepository> userRepoProvider,
      Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    return new PipViewModel_Factory(userRepoProvider, flavorRepoProvider, resourcesProvider);
  }

  // Plain construction with no injection; a caller who uses this alone gets a view model whose
  // base fields have not been set.
  public static PipViewModel newInstance() {
    return new PipViewModel();
  }
}
