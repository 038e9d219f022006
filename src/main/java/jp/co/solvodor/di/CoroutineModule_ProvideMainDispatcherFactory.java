/*
 * Provides the @Named main CoroutineDispatcher by calling DispatcherModule.provideMainDispatcher.
 * The result is checked for null before it is handed to Dagger, and it is not cached between
 * calls.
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
public final class CoroutineModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Module holding the main dispatcher method, set once in the constructor.
   */
  private DispatcherModule module;

  public CoroutineModule_ProvideMainDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Goes through the static helper, so both paths share the same null check.
    return provideMainDispatcher(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(DispatcherModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
