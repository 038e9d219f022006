/*
 * Exposes the @Named ApiDomainInterceptor produced by
 * NetworkModule.provideChangeableBaseUrlInterceptor. The factory has no inputs and simply forwards
 * get() to the static helper.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.co.solvodor.data.remote.api.ApiDomainInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideChangeableBaseUrlInterceptorFactory implements Factory<ApiDomainInterceptor> {
  private NetworkModule module;

  public NetworkModule_ProvideChangeableBaseUrlInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiDomainInterceptor get() {
    // Each call reaches the module again, so a single shared interceptor exists only if the module
    // or an outer cache keeps one.
    return provideChangeableBaseUrlInterceptor(module);
  }

  public static ApiDomainInterceptor provideChangeableBaseUrlInterceptor(NetworkModule instance) {
    // A null result raises an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeableBaseUrlInterceptor());
  }
}
