/*
 * Binds a table header row. The constructor finds the root and four header texts by id, passes the
 * texts to the base and schedules a first rebind. setRecTableTitle sets no dirty bit and requests
 * no rebind. executeBindings only clears the flags, so setting a title changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle;
import jp.softbank.mb.baseball.R;

/**
 * The pitcher ranking table's column header. Its labels are fixed in the layout; the title row is
 * only kept.
 */
public class RecTableTitleBindingImpl extends RecTableHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the headers, and slot 0 is the root, so mapBindings is asked for five.
        sViewsWithIds.put(R.id.tvRanking, 1);
        sViewsWithIds.put(R.id.tvTeam, 2);
        sViewsWithIds.put(R.id.tvPlayerName, 3);
        sViewsWithIds.put(R.id.tvRecord, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public RecTableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecTableTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four are AppCompatTextView, so the slot order must match the base's parameter order;
        // a swap still compiles.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 5 and returns true. A wrong type throws ClassCastException, and any
        // other id returns false.
        if (5 == variableId) {
            setRecTableTitle((RecTableTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecTableTitle(@Nullable RecTableTitle RecTableTitle) {
        this.mRecTableTitle = RecTableTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
