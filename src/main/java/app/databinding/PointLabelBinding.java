/*
 * Holds the views of a point label layout that has no variables and no binding expressions. The
 * constructor locates the root and three child views by id and passes the children to the base
 * class. executeBindings only clears the pending flag, so hasPendingBindings reports true from
 * construction until the first pass and false afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.softbank.mb.baseball.R;

public class PointLabelBinding extends TextLabelBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // With no binding tags on the children, all three are located by id into slots 1 to 3 of
        // the four-slot array.
        sViewsWithIds.put(R.id.view_point, 1);

        sViewsWithIds.put(R.id.text_playing, 2);

        sViewsWithIds.put(R.id.text_label, 3);

    }

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // Pending rebind bits: 0x1 full rebind.
    private long dirtyFlags = -1;

    public PointLabelBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private PointLabelBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        super(_bindingComponent, root, 0

                , (com.google.android.material.textview.MaterialTextView) bindings[3]

                , (com.google.android.material.textview.MaterialTextView) bindings[2]

                , (android.view.View) bindings[1]

        );

        // Slot 0 is the ConstraintLayout root, the only view kept in this class.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.root.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // The single bit 0x1 is the only dirty state this binding has.
            dirtyFlags = 0x1L;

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

        // This returns true for any id but stores and applies nothing.
        return true;

    }

    @Override

    protected void executeBindings() {

        // Clearing the dirty bit is the whole pass; no view is written.
        synchronized (this) {

            dirtyFlags = 0;

        }

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
