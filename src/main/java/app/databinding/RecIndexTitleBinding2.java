/*
 * Binds a ranking title row. The constructor finds the root and two texts, builds one click
 * callback and marks everything dirty. setRecIndexTitle stores the section and sets bit 0x1, while
 * invalidateAll sets 0x2. executeBindings reads and clears the flags under the lock, writes the
 * name when either bit is set, and attaches the click callback only on 0x2. A tap runs
 * _internalCallbackOnClick, which reads the section current at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ItemClickListener;
import event.EventController;
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.softbank.mb.baseball.R;

/**
 * A ranking section's title: the category name, and the "see more" link, whose tap sends the
 * section (with its full ranking) to the row's EventController as event 999998.
 */
public class RecIndexTitleBinding2 extends RecIndexTitleBinding implements ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.secondary_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public RecIndexTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: 0 for the root, and 1 and 2 for the primary and secondary texts
        // as set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecIndexTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Runs after mCallback is built, so the first pass, with flags 0x2, attaches a non-null
        // listener.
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
        // Only id 5 is accepted. The cast lets null through but throws ClassCastException on
        // another type.
        if (5 == variableId) {
            setRecIndexTitle((RecIndexTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecIndexTitle(@Nullable RecIndexTitle RecIndexTitle) {
        this.recIndexTitle = RecIndexTitle;
        synchronized(this) {
            // Adds bit 0x1 under the same lock executeBindings uses. A pass already reading the
            // flags either sees the bit or leaves it for the next pass.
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
            // Copies and clears the flags in one locked step. A set that lands afterwards adds its
            // bit again and requests a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecIndexTitle recIndexTitle = this.recIndexTitle;
        java.lang.String recIndexTitleName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (recIndexTitle != null) {
                    recIndexTitleName = recIndexTitle.getName();
                }
        }
        // Example: after construction the flags are 0x2, so both this and the text below run, with
        // a null name since no section is set. After a later setRecIndexTitle the flags are 0x1,
        // and 0x1 & 0x2 is 0, so only the text is rewritten; the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {
            jp.co.solvodor.utils.BindingAdapters.setOnClick(this.secondaryText, mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, recIndexTitleName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field when tapped, so a tap before any section is set, or with no event
        // controller, does nothing. sourceId is unused because only one callback exists.
        BaseRecyclerViewModel recIndexTitle = this.recIndexTitle;
        if (recIndexTitle != null) {
            EventController recIndexTitleEventController = recIndexTitle.getEventController();
            if (recIndexTitleEventController != null) {
                recIndexTitleEventController.onEvent(999998, callbackArg_0, recIndexTitle);
            }
        }
    }
}
