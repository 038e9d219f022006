/*
 * Provides BaseballApi in three steps: a Retrofit is fetched from retrofitProvider,
 * NetworkModule.provideApiService builds the service from it, and the result is null-checked.
 * Nothing is cached, so each get() repeats all of these steps.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.BaseballApi;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideApiServiceFactory implements Factory<BaseballApi> {
  private NetworkModule module;

  /**
   * Provider of the Retrofit passed to provideApiService.
   */
  private Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseballApi get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static BaseballApi provideApiService(NetworkModule instance, Retrofit retrofit) {
    // Throws rather than returning a null BaseballApi.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
