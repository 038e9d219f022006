/*
 * Fills a pitching-ranking row from a RecPitcherStrikeOut and turns a tap on the row into an
 * event. setPitcher stores the record, sets dirty bit 1 and requests a rebind. executeBindings
 * writes four strings from the record, and on a full rebind (bit 2) attaches the click listener to
 * the root through setClickSafe. The listener is an ItemClickListener built with this handler and
 * source id 1, and its callback _internalCallbackOnClick passes the view and the current record to
 * the record's EventController.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ItemClickListener;
import event.EventController;
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherStrikeOut;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

public class PitcherStrikeOutBinding2 extends PitcherStrikeOutBinding implements ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * -1 until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is looked up by id, into slot 5 of six; slots 1 to 4 hold the text
        // views and slot 0 the root.
        sViewsWithIds.put(R.id.contentBarrier, 5);
    }

    public PitcherStrikeOutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PitcherStrikeOutBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Barrier) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inningsText.setTag(null);
        this.strikeOutsText.setTag(null);
        this.battersText.setTag(null);
        this.pitchesText.setTag(null);

        this.setRootTag(view);
        // Assigned before invalidateAll so it already exists when the first pass, which carries
        // bit 2, attaches it.
        this.mCallback1 = new ItemClickListener(this, 1);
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

    public void setPitcher(@Nullable RecPitcherStrikeOut StrikeOutRecord) {
        this.mStrikeOutRecord = StrikeOutRecord;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 5 is the one setVariable routes to setPitcher.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setPitcher((RecPitcherStrikeOut) variable);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecPitcherStrikeOut StrikeOutRecord = mStrikeOutRecord;
        String strikeOutRecordInnings = null;
        String strikeOutRecordShortNameTeam = null;
        String strikeOutRecordRanking = null;
        String strikeOutRecordPersonalInfoName = null;

        long tmp = dirtyFlags & 3L;
        // A null record leaves all four strings null, which empties the text views.
        if (tmp != 0 && StrikeOutRecord != null) {
            strikeOutRecordInnings = StrikeOutRecord.getStrikeOuts();
            strikeOutRecordShortNameTeam = StrikeOutRecord.getShortNameTeam();
            strikeOutRecordRanking = StrikeOutRecord.getRanking();
            strikeOutRecordPersonalInfoName = StrikeOutRecord.getName();
        }
        // Only the full-rebind bit attaches the listener. For example, after setPitcher alone
        // dirtyFlags is 1, and 1 & 2 is 0, so only the texts change; the listener keeps working
        // because it reads the record at tap time.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapters.setClickSafe(this.mboundView0, this.mCallback1);
        }
        if ((dirtyFlags & 3L) != 0) {
            // inningsText gets getStrikeOuts(), strikeOutsText the name, battersText the ranking
            // and pitchesText the short team name.
            TextViewBindingAdapter.setText(this.inningsText, strikeOutRecordInnings);
            TextViewBindingAdapter.setText(this.strikeOutsText, strikeOutRecordPersonalInfoName);
            TextViewBindingAdapter.setText(this.battersText, strikeOutRecordRanking);
            TextViewBindingAdapter.setText(this.pitchesText, strikeOutRecordShortNameTeam);
        }
    }

    // forwards a click on the row to the item's event controller
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads mStrikeOutRecord when the tap happens, so the most recently set record is the one
        // sent.
        BaseRecyclerViewModel StrikeOutRecord = mStrikeOutRecord;
        boolean recordNotNull = false;
        EventController eventController = null;
        EventController eventControllerOrNull = null;
        boolean eventControllerNotNull = false;



        recordNotNull = (StrikeOutRecord) != (null);
        if (recordNotNull) {

            eventController = StrikeOutRecord.getEventController();

            eventControllerOrNull = ((StrikeOutRecord) != null) ? (eventController) : (null);
            eventControllerNotNull = (eventControllerOrNull) != (null);
        }
        // The event is sent only when both the record and its controller are non-null; otherwise
        // the tap does nothing.
        if (eventControllerNotNull) {


            // Passes event code 999999 along with the tapped view and the record.
            eventController.onEvent(999999, view, StrikeOutRecord);
        }
    }
}
