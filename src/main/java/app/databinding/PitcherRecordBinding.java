/*
 * Binds one row of pitcher earned-run-average data. Four text views show the record's earned run
 * average, name, ranking and short team name, and a tap on the root layout is forwarded to the
 * record's event controller. setRecord stores the model, sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, rewrites
 * all four texts when either bit is set, and attaches the click listener only on a full refresh.
 * The click callback reads the current record at tap time, so it reports whichever record was set
 * last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;

public class PitcherRecordBinding extends PitcherEraBinding implements callback.ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the barrier is found by id, into slot 5; the four text views fill slots 1 to 4 from
     * their layout tags and the root takes slot 0, six slots in all.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.contentBarrier, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    private long dirtyFlags = -1L;

    public PitcherRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PitcherRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new callback.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and it is the only bit that attaches the click
                // listener in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 carries the record; any other id returns false.
        if (5 == variableId) {
            setRecord((jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherEarnedRunAverage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherEarnedRunAverage Record) {
        // The record is kept in the base class's earnedRunAverage field, which both
        // executeBindings and the click callback read.
        this.earnedRunAverage = Record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // The flags are copied and reset under the lock so that a setRecord made during the
            // pass marks the bit anew and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherEarnedRunAverage record = this.earnedRunAverage;
        java.lang.String recordRanking = null;
        java.lang.String recordShortNameTeam = null;
        java.lang.String recordEarnedRunAverage = null;
        java.lang.String recordName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all four strings null, so the texts are cleared instead of
                // keeping the previous record's values.
                if (record != null) {
                    // read record.shortNameTeam
                    recordShortNameTeam = record.getShortNameTeam();
                    // read record.ranking
                    recordRanking = record.getRanking();
                    // read record.name
                    recordName = record.getName();
                    // read record.earnedRunAverage
                    recordEarnedRunAverage = record.getEarnedRunAverage();
                }
        }
        // The listener never changes, so it is attached only on the full refresh from the
        // constructor or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            jp.co.solvodor.utils.BindingAdapters.setClickListener(this.rootLayout, rootClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setRecord the flags are 0x1: 0x1 & 0x3 is nonzero, so all four
            // texts update, while 0x1 & 0x2 is zero, so the listener block above is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, recordEarnedRunAverage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, recordName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, recordRanking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, recordShortNameTeam);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // record
        BaseRecyclerViewModel record = this.earnedRunAverage;
        // record.getEventController() != null
        boolean recordGetEventControllerJavaLangObjectNull = false;
        // eventController
        event.EventController eventController = null;
        // record != null
        boolean recordJavaLangObjectNull = false;



        // If the record or its controller is null the tap does nothing; sourceId is not consulted
        // because this binding creates only one listener.
        recordJavaLangObjectNull = (record) != (null);
        if (recordJavaLangObjectNull) {


            eventController = record.getEventController();

            recordGetEventControllerJavaLangObjectNull = (eventController) != (null);
            if (recordGetEventControllerJavaLangObjectNull) {




                // The tapped view and the current record are handed to the controller together
                // with the fixed event code 999999.
                eventController.onEvent(999999, view, record);
            }
        }
    }
}
