/*
 * Provides a @Named Interceptor by resolving an AssetManager and passing it to
 * NetworkModule.provideMockInterceptor. On every get() the AssetManager is fetched before the
 * module runs, and the Interceptor is null-checked before Dagger injects it.
 */
package jp.co.solvodor.di;

import android.content.res.AssetManager;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideMockInterceptorFactory implements Factory<Interceptor> {
  private NetworkModule module;

  /**
   * AssetManager source handed to the module.
   */
  private Provider<AssetManager> assetManagerProvider;

  public NetworkModule_ProvideMockInterceptorFactory(NetworkModule module,
      Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideMockInterceptor(module, assetManagerProvider.get());
  }

  public static Interceptor provideMockInterceptor(NetworkModule instance,
      AssetManager assetManager) {
    // A null result raises an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideMockInterceptor(assetManager));
  }
}
