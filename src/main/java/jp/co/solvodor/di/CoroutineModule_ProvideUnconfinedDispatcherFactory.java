/*
 * Exposes the @Named unconfined CoroutineDispatcher from
 * DispatcherModule.provideUnconfinedDispatcher to Dagger. The result is null-checked, and nothing
 * is cached inside the factory.
 */
package jp.co.solvodor.di;

import app.di.DispatcherModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoroutineModule_ProvideUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Set once by the constructor and used on each get().
   */
  private DispatcherModule module;

  public CoroutineModule_ProvideUnconfinedDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideUnconfinedDispatcher(module);
  }

  public static CoroutineDispatcher provideUnconfinedDispatcher(DispatcherModule instance) {
    // A null unconfined dispatcher is turned into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUnconfinedDispatcher());
  }
}
