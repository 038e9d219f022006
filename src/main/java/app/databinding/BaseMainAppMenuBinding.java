/*
 * Holds the menu screen's typed view fields, the included sign-up binding and a bindable
 * MainAppMenuViewModel with a read-only getter. The constructor forwards the component, root and
 * local field count to ViewDataBinding and stores each argument in its field. The parameter order
 * differs from the field declaration order. Each field still gets its matching parameter because
 * the assignments go by name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel;

/**
 * The menu screen's views, in the order MainAppMenuBinding passes them: the member block (shown
 * when logged in) with its texts and the action button, the sign-up include, the menu list and the
 * fixed rows under it.
 */
public abstract class BaseMainAppMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMember;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View viewGoogle;

  @NonNull
  public final AppCompatImageButton ibCopy;

  /**
   * This is the included sign-up layout's binding, so its inner views are reached through it
   * rather than as fields here.
   */
  @NonNull
  public final ContainerLayoutBinding containerSignUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textMemberType;

  @NonNull
  public final AppCompatTextView tvChromeCast;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView textTestModeInfo;

  @NonNull
  public final AppCompatTextView textLoginInfo;

  @NonNull
  public final AppCompatTextView textReload;

  @NonNull
  public final AppCompatTextView textNonMemberInfo;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvRequireCode;

  @NonNull
  public final AppCompatTextView tvTitleMenu;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final TextView textLoggedIn;

  @Bindable
  protected MainAppMenuViewModel viewModel;

  /**
   * Callers must follow this parameter order, not the field order. textReload is the tenth view
   * argument and textTitle the fourteenth, and both are AppCompatTextView. Passing the views in
   * field order therefore compiles but puts the reload view in textReload's slot as textTitle, and
   * the other way round.
   */
  protected BaseMainAppMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMember, View divider1, View divider2, View viewGoogle,
      AppCompatImageButton ibCopy, ContainerLayoutBinding containerSignUp, RecyclerView recyclerView,
      AppCompatTextView textMemberType, AppCompatTextView tvChromeCast, AppCompatTextView textReload,
      AppCompatTextView tvInfo, AppCompatTextView textTestModeInfo, AppCompatTextView textLoginInfo,
      AppCompatTextView textTitle, AppCompatTextView textNonMemberInfo,
      AppCompatTextView tvNotification, AppCompatTextView tvRequireCode, AppCompatTextView tvTitleMenu,
      AppCompatTextView tvUpdate, AppCompatTextView tvVersion, TextView textLoggedIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMember = layoutMember;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.viewGoogle = viewGoogle;
    this.ibCopy = ibCopy;
    this.containerSignUp = containerSignUp;
    this.recyclerView = recyclerView;
    this.textMemberType = textMemberType;
    this.tvChromeCast = tvChromeCast;
    this.textTitle = textTitle;
    this.tvInfo = tvInfo;
    this.textTestModeInfo = textTestModeInfo;
    this.textLoginInfo = textLoginInfo;
    this.textReload = textReload;
    this.textNonMemberInfo = textNonMemberInfo;
    this.tvNotification = tvNotification;
    this.tvRequireCode = tvRequireCode;
    this.tvTitleMenu = tvTitleMenu;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.textLoggedIn = textLoggedIn;
  }

  /**
   * Returns the stored view model, or null if none has been assigned.
   */
  @Nullable
  public MainAppMenuViewModel getViewModel() {
    return viewModel;
  }
}
