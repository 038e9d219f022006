/*
 * Creates a DataAnalysisRepositoryImpl from a BaseballApi and an ApiDomainInterceptor, taking both
 * from their providers on each get call. The qualifier metadata records that a javax.inject.Named
 * qualifier picks at least one of these dependencies, so the binding used depends on the name on
 * the repository's constructor parameter.
 */
package jp.co.solvodor.data.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.ApiDomainInterceptor;
import jp.co.solvodor.data.remote.api.BaseballApi;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DataAnalysisRepositoryImpl_Factory implements Factory<DataAnalysisRepositoryImpl> {
  private Provider<BaseballApi> mainApiProvider;

  /**
   * Yields the ApiDomainInterceptor, passed as the second constructor argument.
   */
  private Provider<ApiDomainInterceptor> dataAnalysisApiProvider;

  public DataAnalysisRepositoryImpl_Factory(Provider<BaseballApi> mainApiProvider,
      Provider<ApiDomainInterceptor> dataAnalysisApiProvider) {
    this.mainApiProvider = mainApiProvider;
    this.dataAnalysisApiProvider = dataAnalysisApiProvider;
  }

  @Override
  public DataAnalysisRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), dataAnalysisApiProvider.get());
  }

  /**
   * Argument order follows the repository constructor: the API first, then the interceptor.
   */
  public static DataAnalysisRepositoryImpl newInstance(BaseballApi mainApi,
      ApiDomainInterceptor dataAnalysisApi) {
    return new DataAnalysisRepositoryImpl(mainApi, dataAnalysisApi);
  }
}
