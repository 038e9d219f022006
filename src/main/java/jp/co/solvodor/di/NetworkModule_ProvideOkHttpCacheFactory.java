/*
 * Provides an OkHttp Cache by resolving a Context and passing it to
 * NetworkModule.provideHttpCache. Besides the constructor, a static create method builds the
 * factory from the same two arguments. get() resolves the Context on each call and keeps nothing,
 * so the module is invoked every time.
 */
package jp.co.solvodor.di;

import android.content.Context;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private NetworkModule module;

  /**
   * Context source resolved on each get().
   */
  private Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(module, contextProvider.get());
  }

  /**
   * Builds a factory from a module and a provider, giving the same result as calling the
   * constructor directly.
   */
  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideOkHttpCache(NetworkModule instance, Context context) {
    // Throws if provideHttpCache returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(context));
  }
}
