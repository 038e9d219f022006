/*
 * Supplies the application-qualified Context to Dagger by passing a Context from contextProvider
 * to AppModule.provideContext. get() resolves the provider on every call and keeps nothing, so any
 * singleton reuse must come from whatever wraps this factory.
 */
package jp.co.solvodor.di;

import android.content.Context;

import app.di.AppModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  /**
   * Module instance whose provideContext method builds the result.
   */
  private AppModule module;

  private Provider<Context> contextProvider;

  public AppModule_ProvideAppContextFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // Resolves the incoming Context first, then hands it to the static helper.
    return provideAppContext(module, contextProvider.get());
  }

  public static Context provideAppContext(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if provideContext returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
