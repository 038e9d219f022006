/*
 * Binds LoginViewModel into Hilt's ViewModel map in the ViewModel component, keyed by its fully
 * qualified class name, the same string LoginViewModelKeyModule adds to the key set.
 */
package jp.co.solvodor.ui.screen.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class LoginViewModelModule {
  private LoginViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("jp.co.solvodor.ui.screen.login.LoginViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);
}
