/*
 * Provides RealGameApi by resolving a Retrofit and calling NetworkModule.provideDataService with
 * it. Both steps run in that order on each get(), and the factory keeps no cached service.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.RealGameApi;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideApiServiceDataFactory implements Factory<RealGameApi> {
  private NetworkModule module;

  /**
   * Retrofit source consulted on every get().
   */
  private Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceDataFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RealGameApi get() {
    return provideApiServiceData(module, retrofitProvider.get());
  }

  public static RealGameApi provideApiServiceData(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataService(retrofit));
  }
}
