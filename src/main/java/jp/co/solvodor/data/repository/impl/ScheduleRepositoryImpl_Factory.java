/*
 * Supplies a ScheduleRepositoryImpl backed by the main BaseballApi. get resolves the provider each
 * time and builds a new repository per call.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.BaseballApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleRepositoryImpl_Factory implements Factory<ScheduleRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  public ScheduleRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public ScheduleRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  /**
   * Static constructor call shared by get and by callers that already hold the API.
   */
  public static ScheduleRepositoryImpl newInstance(BaseballApi mainApi) {
    return new ScheduleRepositoryImpl(mainApi);
  }
}
