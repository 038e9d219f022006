/*
 * Binds one ranking row from a RecPitcherWin item to four texts and forwards row clicks to the
 * item's event controller. setPitcher stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings then copies win, name, ranking and team short name into the texts. The click
 * listener is attached only on full invalidation (0x2). It reads the current item at click time
 * through _internalCallbackOnClick, so later item changes need no new listener.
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
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.softbank.mb.baseball.R;

public class RankingItemBinding extends RecPitcherWinBinding implements ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX = new SparseIntArray();

    static {
        // Only the barrier needs an id lookup; the texts and the root container come from binding
        // tags, for 6 slots in all.
        VIEW_INDEX.put(R.id.contentBarrier, 5);
    }

    // 0x1: item, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * One listener built in the constructor and reused; it routes clicks to
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mOldItemsListener;

    public RankingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_INDEX));
    }

    private RankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. Slot 0, the container, is kept separately
        // here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind can attach it.
        mOldItemsListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the 0x3 mask and also alone triggers attaching the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only accepted id and routes to setPitcher; anything else returns false.
        if (5 == variableId) {
            setPitcher((jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherWin) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPitcher(@Nullable jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherWin Pitcher) {
        this.recPitcherWin = Pitcher;
        synchronized (this) {
            // ORing keeps a pending invalidate-all bit, so the listener is still attached if both
            // are pending.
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
        // Taking and clearing the flags under one lock keeps a concurrent setPitcher's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pitcherName = null;
        jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherWin pitcher = this.recPitcherWin;
        java.lang.String pitcherRanking = null;
        java.lang.String pitcherWin = null;
        java.lang.String pitcherShortNameTeam = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, which clears every text.
                if (pitcher != null) {
                    // read pitcher.getName()
                    pitcherName = pitcher.getName();
                    // read pitcher.getRanking()
                    pitcherRanking = pitcher.getRanking();
                    // read pitcher.getWin()
                    pitcherWin = pitcher.getWin();
                    // read pitcher.getShortNameTeam()
                    pitcherShortNameTeam = pitcher.getShortNameTeam();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on full invalidation; the listener itself looks up the current item
            // each time.
            jp.co.solvodor.utils.BindingAdapters.setClickListener(this.container, mOldItemsListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping is first = win, second = name, third = ranking, fourth = team short name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, pitcherWin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, pitcherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, pitcherRanking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, pitcherShortNameTeam);
        }
    }

    // Forwards a click on the row to the item's event controller
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads the field at click time, so a click after the item is swapped reports the new
        // item.
        BaseRecyclerViewModel item = this.recPitcherWin;
        // item != null
        boolean itemNotNull = (item) != (null);
        // A click with no item, or with an item lacking an event controller, is dropped.
        if (itemNotNull) {
            EventController itemGetEventController = item.getEventController();
            if (itemGetEventController != null) {
                // Passes the clicked view and the item with event id 999999 to the item's
                // controller.
                itemGetEventController.onEvent(999999, view, item);
            }
        }
    }
}
