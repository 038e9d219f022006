/*
 * Builds a @Named Retrofit by resolving an OkHttpClient and then a Moshi and passing both to
 * NetworkModule.provideDataRetrofit. Several Retrofit bindings exist, so the Named qualifier is
 * what tells them apart. get() holds nothing between calls, so every call resolves both providers
 * and invokes the module again.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideAppRetrofitDataFactory implements Factory<Retrofit> {
  private NetworkModule module;

  /**
   * HTTP client handed to the module's Retrofit construction.
   */
  private Provider<OkHttpClient> clientProvider;

  /**
   * Moshi instance passed along with the client.
   */
  private Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideAppRetrofitDataFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideAppRetrofitData(module, clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideAppRetrofitData(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // A null Retrofit from provideDataRetrofit causes an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDataRetrofit(client, moshi));
  }
}
