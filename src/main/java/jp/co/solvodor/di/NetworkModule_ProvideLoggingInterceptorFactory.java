/*
 * Supplies the @Named logging Interceptor from NetworkModule.provideLoggingInterceptor. With no
 * dependencies, get() only forwards to the static helper.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // The module is called anew on each get(), and no instance is kept here.
    return provideLoggingInterceptor(module);
  }

  public static Interceptor provideLoggingInterceptor(NetworkModule instance) {
    // Throws on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
