/*
 * Binds ExpandedChromecastViewModel into the Hilt view-model map under its fully qualified class
 * name, so the activity's wrapped default factory can build it by key.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ExpandedChromecastViewModelModule {
  /**
   * Private constructor on an abstract class: nothing creates an instance, and only the binding
   * method is used.
   */
  private ExpandedChromecastViewModelModule() {}

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(ExpandedChromecastViewModel viewModel);
}
