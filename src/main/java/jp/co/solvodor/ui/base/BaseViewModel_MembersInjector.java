/*
 * Fills the three injectable fields of a BaseViewModel after the object already exists.
 * injectMembers pulls one value from each provider and passes it to the matching static setter.
 * The view model factories in this document skip the injector instance and call those static
 * setters directly right after construction, so every subclass gets the same three fields set in
 * the same order.
 */
package jp.co.solvodor.ui.base;

import app.api.AuthRepository;
import app.api.UserApi;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@SuppressWarnings("nullness")
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Each provider is asked again on every injectMembers call; whether the same object comes back
   * each time depends on how that binding is scoped.
   */
  private final Provider<AuthRepository> userRepoProvider;

  private final Provider<UserApi> flavorRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public BaseViewModel_MembersInjector(Provider<AuthRepository> userRepoProvider,
      Provider<UserApi> flavorRepoProvider, Provider<Resources> resourcesProvider) {
    this.userRepoProvider = userRepoProvider;
    this.flavorRepoProvider = flavorRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Fields are set in the order userRepo, flavorRepo, resources; if a provider throws, the
    // fields after it stay unset on the instance.
    injectUserRepo(instance, userRepoProvider.get());
    injectFlavorRepo(instance, flavorRepoProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Assigns the field directly, so BaseViewModel.userRepo must stay visible from this package;
   * making it private would break this setter and every factory that calls it.
   */
  @InjectedFieldSignature("jp.co.solvodor.ui.base.BaseViewModel.userRepo")
  public static void injectUserRepo(BaseViewModel instance, AuthRepository userRepo) {
    instance.userRepo = userRepo;
  }

  @InjectedFieldSignature("jp.co.solvodor.ui.base.BaseViewModel.flavorRepo")
  public static void injectFlavorRepo(BaseViewModel instance, UserApi flavorRepo) {
    instance.flavorRepo = flavorRepo;
  }

  @InjectedFieldSignature("jp.co.solvodor.ui.base.BaseViewModel.resources")
  public static void injectResources(BaseViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
