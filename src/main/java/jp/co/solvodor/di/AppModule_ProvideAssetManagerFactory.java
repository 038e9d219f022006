/*
 * Builds an AssetManager for injection by resolving a Context and passing it to
 * AppModule.provideAssetManager. Each get() resolves the provider again and calls the module
 * afresh, and nothing is cached here.
 */
package jp.co.solvodor.di;

import android.content.Context;
import android.content.res.AssetManager;

import app.di.AppModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private AppModule module;

  /**
   * Source of the Context handed to the module, read on every get().
   */
  private Provider<Context> contextProvider;

  public AppModule_ProvideAssetManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, contextProvider.get());
  }

  public static AssetManager provideAssetManager(AppModule instance, Context context) {
    // A null from the module is turned into an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(context));
  }
}
