/*
 * Builds CalendarViewModel instances: get() constructs one from the ScheduleApi provider through
 * newInstance, then sets three members declared on the base view model through
 * BaseViewModel_MembersInjector. Each get() asks every provider again, so whether instances or
 * their dependencies are shared depends on how those providers are scoped.
 */
package jp.co.solvodor.ui.screen.schedule.calendar;

import app.api.AuthRepository;
import app.api.ScheduleApi;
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
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private Provider<ScheduleApi> viewModelDependency1;

  private Provider<AuthRepository> viewModelDependency2;

  private Provider<UserApi> viewModelDependency3;

  private Provider<Resources> resourcesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public CalendarViewModel_Factory(Provider<ScheduleApi> viewModelDependency1, Provider<AuthRepository> viewModelDependency2, Provider<UserApi> viewModelDependency3, Provider<Resources> resourcesProvider) {
    this.viewModelDependency1 = viewModelDependency1;
    this.viewModelDependency2 = viewModelDependency2;
    this.viewModelDependency3 = viewModelDependency3;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Construction comes first and member injection second, so the constructor cannot see these
    // members; the AuthRepository goes to injectUserRepo and the UserApi to injectFlavorRepo, as
    // paired here.
    CalendarViewModel instance = newInstance(viewModelDependency1.get());
    BaseViewModel_MembersInjector.injectUserRepo(instance, viewModelDependency2.get());
    BaseViewModel_MembersInjector.injectFlavorRepo(instance, viewModelDependency3.get());
    BaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static CalendarViewModel_Factory create(Provider<ScheduleApi> viewModelDependency1, Provider<AuthRepository> viewModelDependency2, Provider<UserApi> viewModelDependency3, Provider<Resources> resourcesProvider) {
    return new CalendarViewModel_Factory(viewModelDependency1, viewModelDependency2, viewModelDependency3, resourcesProvider);
  }

  public static CalendarViewModel newInstance(ScheduleApi api) {
    return new CalendarViewModel(api);
  }
}
