/*
 * Hands Dagger the Moshi instance built by AppModule.provideMoshi, with a null check on the way
 * out.
 */
package jp.co.solvodor.di;

import app.di.AppModule;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  private AppModule module;

  public AppModule_ProvideMoshiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // No Moshi is held here, so each get() calls the module again.
    return provideMoshi(module);
  }

  public static Moshi provideMoshi(AppModule instance) {
    // The static form lets callers build a Moshi without a factory object.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
