/*
 * Provides the ViewObservable binding by calling AppModule.provideStore. There are no inputs, so
 * get() just forwards to the static helper.
 */
package jp.co.solvodor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.AppModule;

import event.ViewObservable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideViewOnEventControllerFactory implements Factory<ViewObservable> {
  private AppModule module;

  public AppModule_ProvideViewOnEventControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ViewObservable get() {
    // Each call reaches the module again, and this class keeps no instance between calls.
    return provideViewOnEventController(module);
  }

  public static ViewObservable provideViewOnEventController(AppModule instance) {
    // A null store from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideStore());
  }
}
