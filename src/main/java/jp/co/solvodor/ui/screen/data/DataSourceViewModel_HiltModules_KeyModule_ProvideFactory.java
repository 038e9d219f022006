/*
 * Supplies the String that DataSourceViewModelKeyModule returns for Hilt's ViewModel key set. Both
 * get and provide return that same value. Instead of letting a null into the set, provide throws a
 * NullPointerException when that method returns null.
 */
package jp.co.solvodor.ui.screen.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di2.DataSourceViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSourceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DataSourceViewModelKeyModule.provideDataSourceViewModelKey());
  }
}
