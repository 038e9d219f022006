/*
 * Binds one save-ranking row to a RecPitcherSave item and turns a tap on the row into an event for
 * that item. setPitcherSave stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * then copies the item's save count, name, ranking and short team name into four labels. The click
 * listener is built once in the constructor and attached to the root on full rebinds. A click
 * reads the item bound at tap time to find its event controller.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.EventController;
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherSave;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;
import callback.ItemClickListener;

public class PitcherSaveBinding2 extends PitcherSaveBinding implements ItemClickListener.ClickHandler {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // contentBarrier is only located, by id, into slot 5; nothing is bound to it.
        sViewsWithIds.put(R.id.contentBarrier, 5);

    }

    /**
     * This listener is final and created once; the full rebind attaches it, so the same listener
     * serves every item later bound to this row.
     */
    @Nullable

    private final android.view.View.OnClickListener onClickListener;

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // Pending rebind bits: 0x1 pitcherSave, 0x2 full rebind.
    private long dirtyFlags = -1;

    public PitcherSaveBinding2(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private PitcherSaveBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        super(_bindingComponent, root, 0

                , (androidx.constraintlayout.widget.Barrier) bindings[5]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]

        );

        // Slot 0 is the ConstraintLayout root; it also receives the click listener.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.root.setTag(null);

        this.label1.setTag(null);

        this.label2.setTag(null);

        this.label3.setTag(null);

        this.label4.setTag(null);

        setRootTag(root);

        // The listener gets this binding as its click handler and source id 1, and is created here
        // before the first binding pass attaches it.
        onClickListener = new ItemClickListener(this, 1);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 marks a full rebind. It lies in the 0x3 mask for the labels and also triggers
            // attaching the click listener.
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

        // Only id 5 is handled, and the cast requires a RecPitcherSave.
        if (5 == variableId) {

            setPitcherSave((RecPitcherSave) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setPitcherSave(@Nullable RecPitcherSave PitcherSave) {

        this.pitcherSave = PitcherSave;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(5);

        super.requestRebind();

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        java.lang.String pitcherSaveShortNameTeam = null;

        java.lang.String pitcherSaveRanking = null;

        java.lang.String pitcherSaveName = null;

        java.lang.String pitcherSaveSave = null;

        RecPitcherSave pitcherSave = this.pitcherSave;

        if ((dirtyFlags & 0x3L) != 0) {

            // Each getter is null-guarded, so a null item clears all four labels on the next pass.
            pitcherSaveShortNameTeam = (pitcherSave) != (null) ? pitcherSave.getShortNameTeam() : null;

            pitcherSaveRanking = (pitcherSave) != (null) ? pitcherSave.getRanking() : null;

            pitcherSaveName = (pitcherSave) != (null) ? pitcherSave.getName() : null;

            pitcherSaveSave = (pitcherSave) != (null) ? pitcherSave.getSave() : null;

        }

        // The listener never changes, so it is attached only on a full rebind (0x2), not each time
        // a new item is set.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setClickSafe(this.root, onClickListener);

        }

        if ((dirtyFlags & 0x3L) != 0) {

            // label1 gets the save value, label2 the name, label3 the ranking and label4 the short
            // team name; this is the reverse of the order the getters run above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, pitcherSaveSave);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, pitcherSaveName);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, pitcherSaveRanking);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, pitcherSaveShortNameTeam);

        }

    }

    /**
     * Handles a row click using the item bound at click time rather than at bind time.
     */
    @Override

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        BaseRecyclerViewModel pitcherSave = this.pitcherSave;
        boolean pitcherSaveJavaLangObjectNull = false;

        pitcherSaveJavaLangObjectNull = (pitcherSave) != (null);
        // A tap with no item bound does nothing.
        if (pitcherSaveJavaLangObjectNull) {

            EventController eventControllerGetEventController = pitcherSave.getEventController();
            boolean eventControllerGetEventControllerJavaLangObjectNull = false;

            eventControllerGetEventControllerJavaLangObjectNull = (eventControllerGetEventController) != (null);
            // The tap also does nothing when the item has no event controller; otherwise the
            // controller receives the int 999999, the clicked view and the item.
            if (eventControllerGetEventControllerJavaLangObjectNull) {

                eventControllerGetEventController.onEvent(999999, callbackArg_0, pitcherSave);
            }
        }
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // This always returns false because nothing is registered for observation.
        return false;

    }

}
