/*
 * Supplies the @Named main-immediate CoroutineDispatcher from
 * DispatcherModule.provideMainImmediateDispatcher. The factory has no dependencies beyond the
 * module, and get() calls the module again each time, so any reuse of one dispatcher comes from
 * the module or an outer cache.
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
public final class CoroutineModule_ProvideMainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  private DispatcherModule module;

  public CoroutineModule_ProvideMainImmediateDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Delegates to the static helper so the null check is shared.
    return provideMainImmediateDispatcher(module);
  }

  public static CoroutineDispatcher provideMainImmediateDispatcher(DispatcherModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainImmediateDispatcher());
  }
}
