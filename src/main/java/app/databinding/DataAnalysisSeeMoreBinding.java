/*
 * Builds the view bindings for a screen with a top bar, back image, title, divider and a recycler
 * view, and hands those views to the superclass. mapBindings places each view in a slot of an
 * array, and the private constructor casts each slot to its view type. A view model can be stored
 * under variable id 14. executeBindings never reads it, so no view is written from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class DataAnalysisSeeMoreBinding extends DataAnalysisSeeMoreLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root, slots 1 to 5 are the id'd
     * views, which is why mapBindings is asked for 6 slots.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDEX = new SparseIntArray();

    static {
        VIEW_INDEX.put(R.id.topBarView, 1);
        VIEW_INDEX.put(R.id.imgBack, 2);
        VIEW_INDEX.put(R.id.tvTitle, 3);
        VIEW_INDEX.put(R.id.recTopDivider, 4);
        VIEW_INDEX.put(R.id.recSeeMoreRanks, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public DataAnalysisSeeMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_INDEX));
    }

    private DataAnalysisSeeMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The 0 is the number
        // of observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root once mapBindings has read it; setRootTag
        // then stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can learn the variable was not taken.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views, so the only effect is that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
