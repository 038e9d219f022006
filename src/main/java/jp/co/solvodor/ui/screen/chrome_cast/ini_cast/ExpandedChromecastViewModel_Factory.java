/*
 * Builds ExpandedChromecastViewModel instances. get calls the no-argument constructor and then
 * assigns userRepo, flavorRepo and resources through BaseViewModel_MembersInjector's static
 * setters, asking each provider once per call. create only captures the providers, so no
 * dependency is resolved until the first get. Any code in the view model that needs the injected
 * fields has to run after get has returned.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast;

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
public final class ExpandedChromecastViewModel_Factory implements Factory<ExpandedChromecastViewModel> {
  private final Provider<AuthRepository> userRepoProvider;

  private final Provider<UserApi> flavorRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public ExpandedChromecastViewModel_Factory(Provider<AuthRepository> userRepoProvider,
      Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    this.userRepoProvider = userRepoProvider;
    this.flavorRepoProvider = flavorRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ExpandedChromecastViewModel get() {
    // The instance must exist before its fields can be written, so the ExpandedChromecastViewModel
    // constructor cannot use the three injected values.
    ExpandedChromecastViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, flavorRepoProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  // Stores the providers without calling them; errors in resolving a dependency appear only when
  // get runs.
  public static ExpandedChromecastViewModel_Factory create(Provider<AuthRepository> userRepoProvider, Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    return new ExpandedChromecastViewModel_Factory(userRepoProvider, flavorRepoProvider, resourcesProvider);
  }

  // Plain construction that skips injection; the base fields stay unset unless the caller fills
  // them.
  public static ExpandedChromecastViewModel newInstance() {
    return new ExpandedChromecastViewModel();
  }
}
