/*
 * Builds the OkHttpClient binding for Dagger. get() takes one value from each of five providers:
 * three Interceptors, an Authenticator and an ApiDomainInterceptor. It passes them, together with
 * the held NetworkModule, to the static provideOkHttpClient, which delegates to
 * NetworkModule.provideOkHttpClient and refuses a null result. Nothing is cached here, so every
 * get() call reaches the module again.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.ApiDomainInterceptor;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The Named qualifier metadata matches the three providers of the same Interceptor type, which can
 * only be told apart by qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule network;

  /**
   * The three Interceptor providers share one type, so only their constructor position decides
   * which module parameter each one feeds. Swapping them at construction silently reorders the
   * interceptors.
   */
  private final Provider<Interceptor> firstInterceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Interceptor> thirdInterceptorProvider;

  private final Provider<ApiDomainInterceptor> apiProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule network,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<ApiDomainInterceptor> apiProvider) {
    this.network = network;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.thirdInterceptorProvider = thirdInterceptorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried left to right on every call, so an exception from any of them
    // stops the build before the module is invoked.
    return provideOkHttpClient(network, firstInterceptorProvider.get(), secondInterceptorProvider.get(), authenticatorProvider.get(), thirdInterceptorProvider.get(), apiProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Interceptor firstInterceptor, Interceptor secondInterceptor, Authenticator authenticator,
      Interceptor thirdInterceptor, ApiDomainInterceptor api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(firstInterceptor, secondInterceptor, authenticator, thirdInterceptor, api));
  }
}
