/*
 * Holds the terms screen's check box, the included sign-up binding and six texts, plus a bindable
 * TermOfServiceViewModel kept in mViewModel. The setter is abstract for a subclass to implement.
 * getViewModel returns mViewModel, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel;

/**
 * Views of the terms-of-service screen: the agreement check box and its error, the terms links,
 * the Google sign-up block and the login and skip actions.
 */
public abstract class BaseTermOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  /**
   * This is the included layout's binding, so its inner views are reached through it, not as
   * direct fields here.
   */
  @NonNull
  public final ContainerLayoutBinding layoutSignUpGoogle;

  @NonNull
  public final TextView tvAgreeError;

  @NonNull
  public final TextView tvAppPolicy;

  @NonNull
  public final TextView tvLoginYahoo;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSkipLogin;

  @NonNull
  public final TextView tvTermOfUse;

  @Bindable
  protected TermOfServiceViewModel mViewModel;

  /**
   * The six TextViews follow the check box and the include in a fixed order. They share a type, so
   * swapping arguments compiles but binds the wrong views, for example the privacy link in place
   * of the terms-of-use link.
   */
  protected BaseTermOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, ContainerLayoutBinding layoutSignUpGoogle, TextView tvAgreeError,
      TextView tvAppPolicy, TextView tvLoginYahoo, TextView tvPrivacy, TextView tvSkipLogin,
      TextView tvTermOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.layoutSignUpGoogle = layoutSignUpGoogle;
    this.tvAgreeError = tvAgreeError;
    this.tvAppPolicy = tvAppPolicy;
    this.tvLoginYahoo = tvLoginYahoo;
    this.tvPrivacy = tvPrivacy;
    this.tvSkipLogin = tvSkipLogin;
    this.tvTermOfUse = tvTermOfUse;
  }

  public abstract void setViewModel(@Nullable TermOfServiceViewModel viewModel);

  @Nullable
  public TermOfServiceViewModel getViewModel() {
    return mViewModel;
  }
}
