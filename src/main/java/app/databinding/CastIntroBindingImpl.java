/*
 * Binds the cast intro layout by finding the root and five views in one pass over the view tree
 * and handing them to the abstract parent, then tracks whether a rebind is pending. Only one
 * variable, the view model, is accepted, and executeBindings never reads it, so a bind pass just
 * clears the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.softbank.mb.baseball.R;

public class CastIntroBindingImpl extends CastIntroBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Views are found by id and placed in the listed slot of the bindings array; these slot
    // numbers must match the casts in the private constructor.
    viewIdMap.put(R.id.imageClose, 1);
    viewIdMap.put(R.id.frameLayout, 2);
    viewIdMap.put(R.id.imageThumbnail, 3);
    viewIdMap.put(R.id.viewBack, 4);
    viewIdMap.put(R.id.text_description, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public CastIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 is the root and 1 to 5 come from viewIdMap. The array is built first so
    // the final view fields can be handed to super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private CastIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Until this runs dirtyFlags holds -1, so hasPendingBindings already reports true before the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit used; no view depends on the view model, so there is no per-variable
      // bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 14 is handled; any other id returns false so the caller knows this binding
    // did not take it.
    if (14 == variableId) {
      setCastIntroViewModel((jp.co.solvodor.ui.screen.castintro.CastIntroViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCastIntroViewModel(
      @Nullable jp.co.solvodor.ui.screen.castintro.CastIntroViewModel CastIntroViewModel) {
    this.castIntroViewModel = CastIntroViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing under the lock makes hasPendingBindings report false once a pass has run.
      this.dirtyFlags = 0;
    }
  }
}
