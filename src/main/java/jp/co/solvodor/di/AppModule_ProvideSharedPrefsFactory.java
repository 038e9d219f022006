/*
 * Supplies SharedPreferences by resolving a Context and handing it to
 * AppModule.provideSharedPreferences. Both steps run in that order on every get(), and the result
 * is null-checked before Dagger injects it.
 */
package jp.co.solvodor.di;

import android.content.Context;
import android.content.SharedPreferences;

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
public final class AppModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private AppModule module;

  /**
   * Context passed to provideSharedPreferences, resolved anew on each get().
   */
  private Provider<Context> contextProvider;

  public AppModule_ProvideSharedPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(module, contextProvider.get());
  }

  public static SharedPreferences provideSharedPrefs(AppModule instance, Context context) {
    // The static helper lets the same null-checked call be made without constructing this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
