/*
 * Binds PipViewModel into the Hilt view-model map under its fully qualified class name, so the
 * view-model factory can look it up by that key and construct it inside the view-model component.
 */
package jp.co.solvodor.ui.base.pip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class PipViewModelModule {
  /**
   * The class is abstract and its constructor is private, so it is never instantiated; only its
   * binding declaration is read.
   */
  private PipViewModelModule() {}

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.base.pip.PipViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(PipViewModel viewModel);
}
