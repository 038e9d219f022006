/*
 * Wires the standings header layout to its binding. The static id table tells mapBindings which
 * view fills which slot of an eight-element array, and the constructor hands those views to
 * TeamStandingsBinding in slot order. The dirty-flag methods only keep the rebind cycle turning,
 * because no variable or observable field exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.softbank.mb.baseball.R;

/**
 * The standings table's column header (rank, team, games, wins, losses, draws, games behind).
 * Its labels are fixed in the layout and nothing is bound.
 */
public class TeamStatsBindingImpl extends TeamStandingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so these ids take slots 1 to 7. The casts in the private
        // constructor must follow the same numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teamName, 1);
        sViewsWithIds.put(R.id.different, 2);
        sViewsWithIds.put(R.id.numberOfLoses, 3);
        sViewsWithIds.put(R.id.numberOfMatches, 4);
        sViewsWithIds.put(R.id.numberOfMinutes, 5);
        sViewsWithIds.put(R.id.numberOfWins, 6);
        sViewsWithIds.put(R.id.position, 7);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first clears it.
     * The constructor's invalidateAll narrows it to bit 0 before that.
     */
    private long mDirtyFlags = -1;

    public TeamStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TeamStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the root's tag removes the layout marker that mapBindings read. setRootTag then
        // tags the root with this binding so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. requestRebind leads to
                // executeBindings, which only clears it.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
