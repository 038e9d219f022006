/*
 * Creates CastIntroViewModel instances on request. get calls the no-argument constructor, then
 * sets the inherited userRepo, flavorRepo and resources fields through
 * BaseViewModel_MembersInjector's static setters in that order. create only stores the providers,
 * so a dependency is looked up each time get runs, not when the factory is built.
 */
package jp.co.solvodor.ui.screen.castintro;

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
public final class CastIntroViewModel_Factory implements Factory<CastIntroViewModel> {
  private final Provider<AuthRepository> userRepoProvider;

  private final Provider<UserApi> flavorRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public CastIntroViewModel_Factory(Provider<AuthRepository> userRepoProvider,
      Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    this.userRepoProvider = userRepoProvider;
    this.flavorRepoProvider = flavorRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CastIntroViewModel get() {
    // The object exists before its base fields are set, so the CastIntroViewModel constructor must
    // not depend on the injected repositories or resources.
    CastIntroViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, flavorRepoProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  // Wraps three providers without calling them; two factories made from the same providers share
  // whatever scoping those providers apply.
  public static CastIntroViewModel_Factory create(Provider<AuthRepository> userRepoProvider, Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    return new CastIntroViewModel_Factory(userRepoProvider, flavorRepoProvider, resourcesProvider);
  }

  // Returns a view model with no fields injected; code that uses this outside get must set the
  // three base fields itself.
  public static CastIntroViewModel newInstance() {
    return new CastIntroViewModel();
  }
}
