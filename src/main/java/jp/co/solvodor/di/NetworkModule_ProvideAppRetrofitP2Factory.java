/*
 * Provides another @Named Retrofit by passing a freshly resolved OkHttpClient and Moshi to
 * NetworkModule.provideUrlP2Retrofit. Its qualifier separates it from the other Retrofit bindings.
 * The factory caches nothing, so each get() builds through the module again.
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
public final class NetworkModule_ProvideAppRetrofitP2Factory implements Factory<Retrofit> {
  private NetworkModule module;

  /**
   * Client resolved first on each get().
   */
  private Provider<OkHttpClient> clientProvider;

  /**
   * Moshi resolved after the client.
   */
  private Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideAppRetrofitP2Factory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideAppRetrofitP2(module, clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideAppRetrofitP2(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // A null from provideUrlP2Retrofit raises an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUrlP2Retrofit(client, moshi));
  }
}
