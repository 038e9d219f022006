/*
 * Provides a @Named OkHttp Interceptor from NetworkModule.provideHeaderInterceptor, which receives
 * a PrefHelper resolved on each get(). The Named qualifier separates it from the other Interceptor
 * bindings of the same type.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

import prefs.PrefHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private NetworkModule module;

  /**
   * Source of the PrefHelper passed to the module.
   */
  private Provider<PrefHelper> prefHelperProvider;

  public NetworkModule_ProvideHeaderInterceptorFactory(NetworkModule module,
      Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public Interceptor get() {
    return provideHeaderInterceptor(module, prefHelperProvider.get());
  }

  public static Interceptor provideHeaderInterceptor(NetworkModule instance,
      PrefHelper prefHelper) {
    // A null interceptor raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor(prefHelper));
  }
}
