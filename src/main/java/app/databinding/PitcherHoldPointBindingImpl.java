/*
 * Binds a pitcher hold point ranking row. setPitcherHoldPoint stores the row's RecPitcherHoldPoint
 * and sets flag 0x1. executeBindings copies its ranking, name, hold point and team short name into
 * four text views. A click on the root layout is forwarded to the row's event controller. The
 * click listener is created once in the constructor and attached only on a full rebind (flag 0x2),
 * while the texts refresh on either flag. The setter, invalidateAll and executeBindings share the
 * dirty flags under a lock on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.softbank.mb.baseball.R;

/**
 * Implements ClickHandler so the ItemClickListener built in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class PitcherHoldPointBindingImpl extends PitcherHoldPointBinding implements callback.ItemClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier, which has no bound value, is looked up by id. The four text views at
        // slots 1 to 4 are the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.contentBarrier, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PitcherHoldPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, four bound text views at 1 to 4, and the barrier at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PitcherHoldPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four text views share one type, so each slot's position in this list alone decides
        // which text it ends up showing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to locate the four bound text views.
        this.holdPointText.setTag(null);
        this.nameText.setTag(null);
        this.rankingText.setTag(null);
        this.shortNameTeamText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ItemClickListener(this, 1);
        // Runs after mCallback4 is assigned, so the first pass, which sees flag 0x2, attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that attaches the click listener. Setting it here is what makes
                // the next pass install the listener.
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
        // Variable id 5 carries the pitcher hold point; any other id is refused with false.
        if (5 == variableId) {
            setPitcherHoldPoint((jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPitcherHoldPoint(@Nullable jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint PitcherHoldPoint) {
        this.mPitcherHoldPoint = PitcherHoldPoint;
        synchronized(this) {
            // OR keeps a pending 0x2. Setting the data right after construction leaves 0x3, so the
            // next pass both attaches the listener and writes the texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5 before scheduling the rebind.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock. A setter that runs during this pass
            // raises new flags, and another pass follows.
            mDirtyFlags = 0;
        }
        java.lang.String pitcherHoldPointRanking = null;
        java.lang.String pitcherHoldPointName = null;
        java.lang.String pitcherHoldPointHoldPoint = null;
        // Read once into a local, so every getter below reads the same object.
        jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint pitcherHoldPoint = mPitcherHoldPoint;
        java.lang.String pitcherHoldPointShortNameTeam = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null row leaves all four strings null, which clears the texts.
                if (pitcherHoldPoint != null) {
                    // read PitcherHoldPoint.ranking
                    pitcherHoldPointRanking = pitcherHoldPoint.getRanking();
                    // read PitcherHoldPoint.name
                    pitcherHoldPointName = pitcherHoldPoint.getName();
                    // read PitcherHoldPoint.holdPoint
                    pitcherHoldPointHoldPoint = pitcherHoldPoint.getHoldPoint();
                    // read PitcherHoldPoint.shortNameTeam
                    pitcherHoldPointShortNameTeam = pitcherHoldPoint.getShortNameTeam();
                }
        }
        // Only a full rebind reattaches the listener. New data alone does not need to, because the
        // listener reads mPitcherHoldPoint at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // setClickSafe is the app's own adapter. It receives the same listener instance on
            // every full rebind.
            jp.co.solvodor.utils.BindingAdapters.setClickSafe(this.mboundView0, mCallback4);
        }
        // Either flag rewrites all four text views. For example, flags 0x1 after a plain setter
        // call still update them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holdPointText, pitcherHoldPointHoldPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, pitcherHoldPointName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingText, pitcherHoldPointRanking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortNameTeamText, pitcherHoldPointShortNameTeam);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // pitcherHoldPoint
        jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint pitcherHoldPoint = mPitcherHoldPoint;
        // pitcherHoldPoint != null
        boolean pitcherHoldPointJavaLangObjectNull = false;



        // mPitcherHoldPoint is read when the click happens, so a rebound row reports its current
        // object. A null row ignores the click.
        pitcherHoldPointJavaLangObjectNull = (pitcherHoldPoint) != (null);
        if (pitcherHoldPointJavaLangObjectNull) {




                // pitcherHoldPoint.getEventController()
                event.EventController pitcherHoldPointEventController = pitcherHoldPoint.getEventController();
                // pitcherHoldPoint.getEventController() != null
                boolean pitcherHoldPointEventControllerJavaLangObjectNull = false;



                // A row without an event controller also ignores the click.
                pitcherHoldPointEventControllerJavaLangObjectNull = (pitcherHoldPointEventController) != (null);
                if (pitcherHoldPointEventControllerJavaLangObjectNull) {








                    // Passes the constant 999999 as the first argument, then the clicked view and
                    // the row object.
                    pitcherHoldPointEventController.onEvent(999999, view, pitcherHoldPoint);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pitcherHoldPoint
        flag 1 (0x2L): null
    flag mapping end*/
}
