/*
 * Maps the root and five views by id into the fields of LoadMoreRefreshBinding; no expression
 * binds any of them. setViewModel, reached through setVariable with id 14, only stores the view
 * model: it raises no dirty bit and requests no rebind. The only pending work is the initial pass
 * queued by invalidateAll in the constructor, and that pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel;
import jp.softbank.mb.baseball.R;

/**
 * fragment_loadmore_refresh: every view is found by id and driven by LoadMoreRefreshFragment; the
 * view model is held, nothing is bound from it.
 */
public class LoadMoreRefreshBinding2 extends LoadMoreRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5 and the root slot 0, hence 6 slots in mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.loading_progress, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoadMoreRefreshBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoadMoreRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: root, progress bar (5), loading progress
        // (4), recycler (2), refresh layout (1), empty text (3), so each cast must match its
        // position.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ProgressBar) bindings[5]
            , (ContentLoadingProgressBar) bindings[4], (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, so earlier bits are dropped on a full invalidate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes; returning inside the block
            // releases it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            setViewModel((BaseLoadMoreRefreshViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BaseLoadMoreRefreshViewModel ViewModel) {
        // Stores only: no dirty bit, no property-change notification and no rebind request follow.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is bound, so the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
