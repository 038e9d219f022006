/*
 * Builds StartViewModel instances: get() resolves SubscriptionApi, PlayBillingDataSource and an
 * AuthRepository for the constructor through newInstance, then sets three base view-model members
 * through BaseViewModel_MembersInjector. Each call to get() asks every provider afresh, so whether
 * the billing source or repositories are shared rests on how their providers are scoped.
 */
package jp.co.solvodor.ui.screen.start;

import app.api.AuthRepository;
import app.api.SubscriptionApi;
import app.api.UserApi;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.PlayBillingDataSource;
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private Provider<SubscriptionApi> viewModelDependency1;

  private Provider<PlayBillingDataSource> viewModelDependency2;

  private Provider<AuthRepository> viewModelDependency3;

  /**
   * Second AuthRepository provider, used only for injectUserRepo; viewModelDependency3 supplies
   * the constructor's argument.
   */
  private Provider<AuthRepository> viewModelDependency4;

  /**
   * Holds the UserApi provider that get() hands to injectFlavorRepo.
   */
  private Provider<UserApi> appResources;

  private Provider<Resources> resourcesProvider;

  public StartViewModel_Factory(Provider<SubscriptionApi> viewModelDependency1, Provider<PlayBillingDataSource> viewModelDependency2, Provider<AuthRepository> viewModelDependency3, Provider<AuthRepository> viewModelDependency4, Provider<UserApi> appResources, Provider<Resources> resourcesProvider) {
    this.viewModelDependency1 = viewModelDependency1;
    this.viewModelDependency2 = viewModelDependency2;
    this.viewModelDependency3 = viewModelDependency3;
    this.viewModelDependency4 = viewModelDependency4;
    this.appResources = appResources;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StartViewModel get() {
    // Constructor arguments are fetched in newInstance's parameter order; the members below are
    // set only after construction, so the constructor cannot rely on them.
    StartViewModel instance = newInstance(viewModelDependency1.get(), viewModelDependency2.get(), viewModelDependency3.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, viewModelDependency4.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, appResources.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; callers must keep this argument order, since the two AuthRepository
   * providers share a type and a swap would still compile.
   */
  public static StartViewModel_Factory create(Provider<SubscriptionApi> viewModelDependency1, Provider<PlayBillingDataSource> viewModelDependency2, Provider<AuthRepository> viewModelDependency3, Provider<AuthRepository> viewModelDependency4, Provider<UserApi> appResources, Provider<Resources> resourcesProvider) {
    return new StartViewModel_Factory(viewModelDependency1, viewModelDependency2, viewModelDependency3, viewModelDependency4, appResources, resourcesProvider);
  }

  public static StartViewModel newInstance(SubscriptionApi repository,
      PlayBillingDataSource dataSource, AuthRepository authRepository) {
    return new StartViewModel(repository, dataSource, authRepository);
  }
}
