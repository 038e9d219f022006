/*
 * Binds VideosViewModel into the view model component's ViewModel map under its class name, the
 * same key that VideosViewModelKeyModule adds to the key set.
 */
package jp.co.solvodor.ui.screen.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class VideosViewModelModule {
  private VideosViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey(value = "jp.co.solvodor.ui.screen.video.VideosViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(VideosViewModel vm);
}
