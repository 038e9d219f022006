/*
 * Maps a layout of two text views and a button under a ConstraintLayout root, passes the three
 * views to the base class and keeps no model. The constructor maps the tree into four slots, hands
 * slots 3, 2 and 1 to the superclass in its parameter order, then schedules one rebind. No
 * variables are declared and no data is read, so each rebind only clears the lock-guarded pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ForceUpdateBinding extends ActionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
     * mapBindings fills itself, so four slots are requested below.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.tvForceUpdateTitle, 1);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.tvForceUpdate, 2);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.tvConfirm, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ForceUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ForceUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order must follow the base constructor: the button from slot 3, then
        // tvForceUpdate from slot 2, then tvForceUpdateTitle from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only state this binding tracks; it keeps hasPendingBindings true
                // until the next executeBindings pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout binds none of the base's texts.
    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
    }

    @Override
    public void setTertiaryText(@Nullable String tertiaryText) {
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into views, so zeroing the flag under the lock is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
