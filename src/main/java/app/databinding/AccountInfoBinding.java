/*
 * Gives typed access to the dialog's token text view. The constructor passes the component, root
 * and observed-field count up to ViewDataBinding and keeps the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The menu's debug dialog: one selectable text holding the account's token.
 */
public abstract class AccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tokenText;

  protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tokenText = tokenText;
  }
}
