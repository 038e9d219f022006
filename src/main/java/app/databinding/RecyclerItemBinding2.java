/*
 * Wraps a layout whose root is a single view and keeps a view model reference without binding
 * anything to it. The constructor locates the root from slot 0 and schedules a full rebind, which
 * only clears the dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;

public class RecyclerItemBinding2 extends RecyclerViewBinding {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull

    private final android.view.View container;

    // Pending rebind bits; all set until the first binding pass.
    private long dirtyFlags = -1;

    public RecyclerItemBinding2(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    private RecyclerItemBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        super(_bindingComponent, root, 0);

        // Slot 0 is the root; the one-slot array from mapBindings holds nothing else.
        this.container = (android.view.View) bindings[0];

        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit any method here sets, and executeBindings reads none of them.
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

        // Id 5 is cast to BaseRecyclerViewModel; any other id returns false.
        if (5 == variableId) {

            setViewModel((BaseRecyclerViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setViewModel(@Nullable BaseRecyclerViewModel ViewModel) {

        // This only stores the reference: no dirty bit, property notification or rebind follows,
        // and executeBindings never reads it.
        this.viewModel = ViewModel;

    }

    @Override

    protected void executeBindings() {

        synchronized (this) {

            // This pass writes no view; it only resets the pending state, so hasPendingBindings
            // turns false.
            dirtyFlags = 0;

        }

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // This always returns false, with a local field count of 0.
        return false;

    }

}
