/*
 * Binds one Menu to a row by writing its name into nameText. setMenu and invalidateAll mark bits
 * 0x1 and 0x2 in mDirtyFlags and request a rebind, and executeBindings takes those bits and reads
 * the name when either is set. Nothing inside the Menu is observed, so a name changed in an
 * already set Menu shows only after setMenu or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvodor.data.model.Menu;

public class MenuItemBindingImpl extends MenuItemBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray sparseIntArray;
  static {
    includedLayouts = null;
    sparseIntArray = new android.util.SparseIntArray();
    // Only the divider is found by resource id, at slot 2; the root at slot 0 and nameText at slot
    // 1 are the views this binding untags and updates.
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.divider, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
  }
  private MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields are tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 5 is the binding variable id of the menu
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setMenu((Menu) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMenu(@Nullable Menu Menu) {
    this.menu = Menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String menuName = null;
    Menu menu = this.menu;

    // Either bit, 0x1 from setMenu or 0x2 from invalidateAll, refreshes the text; a null menu
    // leaves menuName null, and that null is passed to setText rather than the old name being
    // kept.
    if ((dirtyFlags & 0x3L) != 0) {
        if (menu != null) {
          menuName = menu.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, menuName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
