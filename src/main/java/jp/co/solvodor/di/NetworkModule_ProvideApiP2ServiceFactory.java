/*
 * Builds the GooglePlayApi binding. get() resolves a Retrofit from retrofitProvider and passes it
 * to NetworkModule.provideSubscriptionService. The Retrofit must be resolved before the module
 * runs, and the null-checked result is returned without being cached here.
 */
package jp.co.solvodor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.NetworkModule;

import jp.co.solvodor.data.remote.api.GooglePlayApi;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideApiP2ServiceFactory implements Factory<GooglePlayApi> {
  private NetworkModule module;

  /**
   * Retrofit used to build the API. Which Retrofit binding it is depends on how the component
   * wires this provider.
   */
  private Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiP2ServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GooglePlayApi get() {
    return provideApiP2Service(module, retrofitProvider.get());
  }

  public static GooglePlayApi provideApiP2Service(NetworkModule instance, Retrofit retrofit) {
    // Throws if provideSubscriptionService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionService(retrofit));
  }
}
