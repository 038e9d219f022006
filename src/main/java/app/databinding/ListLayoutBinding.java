/*
 * Binds a list screen layout holding a swipe-refresh container, a nested horizontal recycler, a
 * load-more progress bar and an empty-state block with an image and text. No expression is bound.
 * The only variable is stored straight into recyclerViewModel, and executeBindings just clears the
 * dirty flags, so a binding pass never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.widgets.recyclerview.NestedHorizontalRecyclerView;
import jp.co.solvodor.ui.widgets.recyclerview.RecyclerContainerLayout;
import jp.softbank.mb.baseball.R;

public class ListLayoutBinding extends NestedRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stays at -1 until invalidateAll in the constructor sets it to 2; hasPendingBindings is then
     * true only until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The six named views are looked up by id into slots 1 to 6 of a 7-slot array; slot 0 is
        // the root ConstraintLayout.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.pbLoadMore, 3);
        sViewsWithIds.put(R.id.layoutNoData, 4);
        sViewsWithIds.put(R.id.imgEmpty, 5);
        sViewsWithIds.put(R.id.tvEmpty, 6);
    }

    public ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[4], (ProgressBar) bindings[3], (NestedHorizontalRecyclerView) bindings[2], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[1], (AppCompatTextView) bindings[6]);
        this.contentLayout.setTag(null);

        this.setRootTag(view);
        // The scheduled pass does no view work here; it only brings the dirty flags back to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setListModel(@Nullable RecyclerContainerLayout ListModel) {
        // Stored as recyclerViewModel without marking anything dirty, so setting it never
        // triggers a rebind.
        this.recyclerViewModel = ListModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 14 is routed to setListModel; any other id returns false.
        if (14 == variableId) {
            setListModel((RecyclerContainerLayout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, the pass only resets the flags, which turns hasPendingBindings
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
