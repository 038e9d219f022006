/*
 * Binds one batting-average ranking row. setBattingAverage stores the row model, sets dirty bit
 * 0x1 and requests a rebind; executeBindings then copies ranking, team short name, name and
 * average into the four text views. invalidateAll sets only bit 0x2, the full rebind, which also
 * attaches the click listener to the root. _internalCallbackOnClick, the ClickHandler method,
 * forwards a tap to the model's EventController. mDirtyFlags is the state shared between the
 * setters and the binding pass, and it is read and written under the binding's lock.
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
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattingAverage;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.softbank.mb.baseball.R;

/**
 * Binds one batting-average ranking row (rank, team, name, average, left to right) and sends a tap
 * on the row to the row's EventController as an item click.
 */
public class BattingAverageItemBinding extends BattingAverageBinding implements ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the array built by mapBindings; slot 0 is the root, so these
        // ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_first, 1);
        sViewsWithIds.put(R.id.text_second, 2);
        sViewsWithIds.put(R.id.text_third, 3);
        sViewsWithIds.put(R.id.text_fourth, 4);
        sViewsWithIds.put(R.id.contentBarrier, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public BattingAverageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BattingAverageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the barrier first, although it sits in slot 5; the text views
        // follow in slots 1 to 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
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
        if (5 == variableId) {
            setBattingAverage((RecBattingAverage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBattingAverage(@Nullable RecBattingAverage BattingAverage) {
        this.battingAverage = BattingAverage;
        synchronized(this) {
            // Only marks the row dirty; the text views change when executeBindings runs after
            // requestRebind.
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
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecBattingAverage battingAverage = this.battingAverage;
        java.lang.String battingAverageRanking = null;
        java.lang.String battingAverageShortNameTeam = null;
        java.lang.String battingAverageName = null;
        java.lang.String battingAverageBattingAverage = null;

        // Mask 0x3 covers a model change and a full rebind; with a null model the four strings
        // stay null, so the text views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (battingAverage != null) {
                    battingAverageRanking = battingAverage.getRanking();
                    battingAverageShortNameTeam = battingAverage.getShortNameTeam();
                    battingAverageName = battingAverage.getName();
                    battingAverageBattingAverage = battingAverage.getBattingAverage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full rebind, so setting a new model does not
            // attach it again.
            jp.co.solvodor.utils.BindingAdapters.setOnClick(this.rootLayout, mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, battingAverageRanking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, battingAverageShortNameTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, battingAverageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, battingAverageBattingAverage);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at tap time, so a tap reaches whichever model is bound now; with no
        // model or no EventController the tap is dropped. Otherwise the tapped view and the model
        // go out with the fixed id 999999.
        BaseRecyclerViewModel battingAverage = this.battingAverage;
        if (battingAverage != null) {
            EventController battingAverageEventController = battingAverage.getEventController();
            if (battingAverageEventController != null) {
                battingAverageEventController.onEvent(999999, callbackArg_0, battingAverage);
            }
        }
    }
}
