/*
 * Supplies a @Named Retrofit from NetworkModule.provideApiRetrofit, fed with an OkHttpClient and a
 * Moshi resolved from their providers on each get(). The client is resolved before Moshi, and the
 * result passes a null check before Dagger injects it.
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
public final class NetworkModule_ProvideAppRetrofitFactory implements Factory<Retrofit> {
  private NetworkModule module;

  /**
   * Client source for the Retrofit, read on every get().
   */
  private Provider<OkHttpClient> clientProvider;

  /**
   * Moshi source, read after the client.
   */
  private Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideAppRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideAppRetrofit(module, clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideAppRetrofit(NetworkModule instance, OkHttpClient client, Moshi moshi) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRetrofit(client, moshi));
  }
}
