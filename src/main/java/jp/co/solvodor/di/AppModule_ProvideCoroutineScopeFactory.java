/*
 * Exposes AppModule's CoroutineScope to Dagger. It takes no dependencies, so get() only calls the
 * module through the static helper.
 */
package jp.co.solvodor.di;

import app.di.AppModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private AppModule module;

  public AppModule_ProvideCoroutineScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Each call reaches provideCoroutineScope again, so whether the same scope comes back depends
    // on the module.
    return provideCoroutineScope(module);
  }

  public static CoroutineScope provideCoroutineScope(AppModule instance) {
    // Throws instead of returning null if the module yields no scope.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
