/*
 * Provides a PrefHelper by resolving an AppPreferences and passing it to AppModule.bindPrefHelper.
 * The preferences source is fetched on each get(), and the module's result is checked for null
 * before it is returned.
 */
package jp.co.solvodor.di;

import app.di.AppModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import prefs.AppPreferences;
import prefs.PrefHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePrefHelperFactory implements Factory<PrefHelper> {
  private AppModule module;

  /**
   * Supplies the AppPreferences argument, resolved before the module call.
   */
  private Provider<AppPreferences> prefsSourceProvider;

  public AppModule_ProvidePrefHelperFactory(AppModule module,
      Provider<AppPreferences> prefsSourceProvider) {
    this.module = module;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public PrefHelper get() {
    return providePrefHelper(module, prefsSourceProvider.get());
  }

  public static PrefHelper providePrefHelper(AppModule instance, AppPreferences prefsSource) {
    // Delegates to bindPrefHelper and rejects a null result with an exception.
    return Preconditions.checkNotNullFromProvides(instance.bindPrefHelper(prefsSource));
  }
}
