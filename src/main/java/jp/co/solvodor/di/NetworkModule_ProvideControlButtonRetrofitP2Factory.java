/*
 * Builds the @Named Retrofit returned by NetworkModule.provideControlButtonRetrofit, giving it an
 * OkHttpClient and a Moshi resolved on every get(). The client is resolved first, then Moshi, and
 * the Retrofit passes a null check before it is handed out. No instance is kept between calls.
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
public final class NetworkModule_ProvideControlButtonRetrofitP2Factory implements Factory<Retrofit> {
  private NetworkModule module;

  /**
   * Client passed to provideControlButtonRetrofit.
   */
  private Provider<OkHttpClient> clientProvider;

  /**
   * Moshi passed after the client.
   */
  private Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideControlButtonRetrofitP2Factory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideControlButtonRetrofitP2(module, clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideControlButtonRetrofitP2(NetworkModule instance,
      OkHttpClient client, Moshi moshi) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideControlButtonRetrofit(client, moshi));
  }
}
