/*
 * Supplies the @Named IO CoroutineDispatcher from DispatcherModule.provideIoDispatcher. Several
 * bindings share the CoroutineDispatcher type, so the qualifier is what lets Dagger pick this one.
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
public final class CoroutineModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private DispatcherModule module;

  public CoroutineModule_ProvideIODispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // No dispatcher is stored here, so every get() asks the module again.
    return provideIODispatcher(module);
  }

  public static CoroutineDispatcher provideIODispatcher(DispatcherModule instance) {
    // A null from provideIoDispatcher causes an exception rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
