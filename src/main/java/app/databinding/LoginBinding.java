/*
 * Declares the close button, progress bar and login WebView of the login layout, plus a bindable
 * LoginViewModel. The concrete subclass handles updates and drives the progress bar from the
 * model's loading state.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webLogin;

  /**
   * Assign this only through the subclass setter, which also marks it dirty and requests a rebind.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ProgressBar progressBar, WebView webLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.webLogin = webLogin;
  }
}
