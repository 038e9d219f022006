/*
 * Creates ChangePlanViewModel instances, the only factory here that passes a dependency through
 * the constructor. get asks repoProvider for the constructor argument, then sets the three
 * BaseViewModel fields through the shared static setters. repoProvider and userRepoProvider supply
 * the same type but are asked separately, so the constructor argument and the injected userRepo
 * are the same object only if that binding is scoped.
 */
package jp.co.solvodor.ui.screen.changeplan;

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
public final class ChangePlanViewModel_Factory implements Factory<ChangePlanViewModel> {
  // Feeds the constructor argument, unlike the other three providers, which feed fields set after
  // construction.
  private final Provider<AuthRepository> repoProvider;

  private final Provider<AuthRepository> userRepoProvider;

  private final Provider<UserApi> flavorRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public ChangePlanViewModel_Factory(Provider<AuthRepository> repoProvider,
      Provider<AuthRepository> userRepoProvider, Provider<UserApi> flavorRepoProvider,
      Provider<Resources> resourcesProvider) {
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.flavorRepoProvider = flavorRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChangePlanViewModel get() {
    // The repo passed here is the only dependency available while the constructor runs; userRepo,
    // flavorRepo and resources are written afterwards.
    ChangePlanViewModel instance = newInstance(repoProvider.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, flavorRepoProvider.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  // Argument order matters: the constructor dependency comes first, followed by the three
  // base-field providers, and none of them is called here.
  public static ChangePlanViewModel_Factory create(Provider<AuthRepository> repoProvider, Provider<AuthRepository> userRepoProvider, Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    return new ChangePlanViewModel_Factory(repoProvider, userRepoProvider, flavorRepoProvider, resourcesProvider);
  }

  // Builds the view model with only its constructor dependency; the base fields stay unset unless
  // the caller injects them.
  public static ChangePlanViewModel newInstance(AuthRepository repo) {
    return new ChangePlanViewModel(repo);
  }
}
