/*
 * Produces CastIntroPlayerViewModel instances for injection. get runs the no-argument constructor
 * and then writes the three BaseViewModel fields through the shared static setters, asking each
 * provider once per call. Because the setters run after construction, the fields become usable
 * only after get returns, and a provider that throws leaves the object partly filled and
 * unreturned.
 */
package jp.co.solvodor.ui.screen.castintro.castintroplayer;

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
public final class CastIntroPlayerViewModel_Factory implements Factory<CastIntroPlayerViewModel> {
  private final Provider<AuthRepository> userRepoProvider;

  private final Provider<UserApi> flavorRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public CastIntroPlayerViewModel_Factory(Provider<AuthRepository> userRepoProvider,
      Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    this.userRepoProvider = userRepoProvider;
    this.flavorRepoProvider = flavorRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CastIntroPlayerViewModel get() {
    // Construction precedes injection, so nothing in the CastIntroPlayerViewModel constructor can
    // use userRepo, flavorRepo or resources.
    CastIntroPlayerViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, flavorRepoProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  // Keeps the providers unresolved; each later get call asks them for values again.
  public static CastIntroPlayerViewModel_Factory create(Provider<AuthRepository> userRepoProvider, Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    return new CastIntroPlayerViewModel_Factory(userRepoProvider, flavorRepoProvider, resourcesProvider);
  }

  // Bare construction with no injection; the returned object has none of the base-class fields
  // set.
  public static CastIntroPlayerViewModel newInstance() {
    return new CastIntroPlayerViewModel();
  }
}
