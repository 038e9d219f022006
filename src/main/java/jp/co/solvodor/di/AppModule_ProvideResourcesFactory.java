/*
 * Provides the app's Resources by resolving a Context and passing it to
 * AppModule.provideResources. get() holds no cache, so each call repeats both the lookup and the
 * module call.
 */
package jp.co.solvodor.di;

import android.content.Context;
import android.content.res.Resources;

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
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private AppModule module;

  /**
   * Context source read on every get() before the module runs.
   */
  private Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static Resources provideResources(AppModule instance, Context context) {
    // A null result from provideResources raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
