/*
 * Exposes the ChangePlanViewModel key string as a Factory by calling
 * ChangePlanViewModelKeyModule.provideChangePlanViewModelKey. provide runs the result through
 * checkNotNullFromProvides, so a null key throws a NullPointerException instead of entering the
 * key set. get simply forwards to provide.
 */
package jp.co.solvodor.ui.screen.changeplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.changeplan.ChangePlanViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePlanViewModelKeyModule.provideChangePlanViewModelKey());
  }
}
