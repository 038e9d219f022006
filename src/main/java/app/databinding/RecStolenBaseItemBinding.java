/*
 * Fills one stolen-base ranking row with four strings from a row item, and wires a click on the
 * whole row to that item's event controller. setRecStolenBase stores the item and sets dirty bit
 * 0x1. executeBindings then writes the four texts, and attaches mCallback to the root layout only
 * on a full rebind (bit 0x2). The callback is built with this binding as its ClickHandler and
 * source id 1. _internalCallbackOnClick, the handler method, reads whatever item is bound at click
 * time and passes the clicked view and that item to the item's event controller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import event.EventController;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.softbank.mb.baseball.R;

public class RecStolenBaseItemBinding extends BaseRecStolenBaseBinding implements callback.ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier carries no expression, so it is mapped by id into slot 5. Slots 1 to 4 are
        // the four text views.
        sViewsWithIds.put(R.id.contentBarrier, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and reused for every item this row shows.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty bits: 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public RecStolenBaseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecStolenBaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textStolenBase.setTag(null);
        this.textName.setTag(null);
        this.textRanking.setTag(null);
        this.textTeam.setTag(null);
        setRootTag(root);
        // Built after the views are mapped. It is attached to the root only in executeBindings,
        // which the following invalidateAll schedules.
        mCallback = new callback.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is the only bit that causes the click listener to be attached.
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
        // Only id 5, the row item, is accepted. Any other id returns false.
        if (5 == variableId) {
            setRecStolenBase((jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecStolenBase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecStolenBase(@Nullable jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecStolenBase recStolenBase) {
        this.recStolenBase = recStolenBase;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecStolenBase recStolenBase = this.recStolenBase;
        // 0x3 covers an item change or a full rebind. Example: a new item only gives 0x1, so the
        // texts are rewritten but 0x1 & 0x2 is zero and the listener is not attached again.
        long recStolenBaseDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String recStolenBaseStolenBase = null;
        java.lang.String recStolenBaseRanking;
        java.lang.String recStolenBaseName;
        java.lang.String recStolenBaseShortNameTeam;
        // A null item leaves all four strings null, which clears the row instead of keeping the
        // previous item's text.
        if (recStolenBaseDirtyFlags != 0 && recStolenBase != null) {
            recStolenBaseShortNameTeam = recStolenBase.getShortNameTeam();
            recStolenBaseRanking = recStolenBase.getRanking();
            recStolenBaseName = recStolenBase.getName();
            recStolenBaseStolenBase = recStolenBase.getStolenBase();
        } else {
            recStolenBaseShortNameTeam = null;
            recStolenBaseRanking = null;
            recStolenBaseName = null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The handler reads this.recStolenBase when clicked, so one attachment stays correct
            // as items change.
            jp.co.solvodor.utils.BindingAdapters.setOnClick(this.rootLayout, mCallback);
        }
        if (recStolenBaseDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStolenBase, recStolenBaseStolenBase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, recStolenBaseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRanking, recStolenBaseRanking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTeam, recStolenBaseShortNameTeam);
        }
    }

    /**
     * Receives the source id given to the callback and the clicked view. The event is sent with
     * the fixed code 999999.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseRecyclerViewModel recStolenBase = this.recStolenBase;
        // recStolenBase != null
        boolean recStolenBaseJavaLangObjectNull = false;

        recStolenBaseJavaLangObjectNull = (recStolenBase) != (null);
        // Without an item, or without an event controller on it, the click is dropped and nothing
        // is sent.
        if (recStolenBaseJavaLangObjectNull) {

            EventController recStolenBaseEventController = recStolenBase.getEventController();
            // recStolenBase.getEventController() != null
            boolean recStolenBaseEventControllerJavaLangObjectNull = false;

            recStolenBaseEventControllerJavaLangObjectNull = (recStolenBaseEventController) != (null);
            if (recStolenBaseEventControllerJavaLangObjectNull) {

                recStolenBaseEventController.onEvent(999999, callbackArg_0, recStolenBase);
            }
        }
    }
}
