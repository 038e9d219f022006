/*
 * Binds PlayLiveMultiViewsViewModel into Hilt's view model map in the view model component. Its
 * string key is kept identical to the one MultiViewsViewModelKeyModule adds to the key set, so
 * both entries name the same view model.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class MultiViewsViewModelModule {
  private MultiViewsViewModelModule() {}

  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel")
  public abstract ViewModel bindViewModel(PlayLiveMultiViewsViewModel viewModel);
}
