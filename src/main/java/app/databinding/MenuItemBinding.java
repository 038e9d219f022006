/*
 * Gives callers a menu row's divider and name text and holds the Menu shown in the row, which
 * getMenu returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Menu;

public abstract class MenuItemBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  protected Menu menu;

  protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
  }

  /**
   * Returns whatever the subclass last stored, or null before any menu is set.
   */
  @Nullable
  public Menu getMenu() {
    return menu;
  }
}
