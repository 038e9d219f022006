/*
 * Supplies a @Named CoroutineDispatcher taken from DispatcherModule.provideDefaultDispatcher. The
 * Named qualifier keeps it apart from the other dispatcher bindings of the same type, and get()
 * calls the module each time without caching.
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
public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * DispatcherModule instance that owns the default dispatcher.
   */
  private DispatcherModule module;

  public CoroutineModule_ProvideDefaultDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(DispatcherModule instance) {
    // Rejects a null dispatcher with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}
