/*
 * Binds a RecTeam to one standings row and forwards taps on it. setTeam marks bit 0x1 and
 * invalidateAll marks 0x2; executeBindings copies seven string getters of the team into
 * textColumn1 to textColumn7 under the 0x3 mask. The click listener is attached only under 0x2,
 * because it is built once and never changes. A tap reaches _internalCallbackOnClick through
 * ItemClickListener and is passed to the event controller of the current team.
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
import jp.co.solvodor.ui.screen.data.standings.model.RecTeam;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.co.solvodor.utils.BindingAdapters;

public class TeamStandingsRowBinding extends StandingsTeamBinding implements ItemClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor; it calls back into _internalCallbackOnClick with id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public TeamStandingsRowBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int viewNum, View view) {
        // Reads the team bound at tap time, not when the listener was made, so a recycled row
        // reports its current team.
        BaseRecyclerViewModel recyclerModel0 = recTeam;
        // A tap is ignored when no team is bound or the team has no event controller.
        if (recyclerModel0 != null) {
            EventController recyclerController1 = recyclerModel0.getEventController();
            if (recyclerController1 != null) {
                // Passes the fixed event code 999999, the tapped view and the team itself.
                recyclerController1.onEvent(999999, view, recyclerModel0);
            }
        }
    }

    public void setTeam(@Nullable RecTeam recTeam) {
        this.recTeam = recTeam;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recTeamPosition = null;
        java.lang.String recTeamTeamNameS = null;
        java.lang.String recTeamNumberOfMatches = null;
        java.lang.String recTeamNumberOfMinutes = null;
        java.lang.String recTeamNumberOfLoses = null;
        RecTeam recTeam = this.recTeam;
        java.lang.String recTeamDifferent = null;
        java.lang.String recTeamNumberOfWins = null;

        // A null team leaves all seven strings null, so every column is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (recTeam != null) {
                // read team.position
                recTeamPosition = recTeam.getPosition();
                // read team.teamNameS
                recTeamTeamNameS = recTeam.getTeamNameS();
                // read team.numberOfMatches
                recTeamNumberOfMatches = recTeam.getNumberOfMatches();
                // read team.numberOfMinutes
                recTeamNumberOfMinutes = recTeam.getNumberOfMinutes();
                // read team.numberOfLoses
                recTeamNumberOfLoses = recTeam.getNumberOfLoses();
                // read team.different
                recTeamDifferent = recTeam.getDifferent();
                // read team.numberOfWins
                recTeamNumberOfWins = recTeam.getNumberOfWins();
            }
        }
        // Only a full invalidation attaches the listener; setTeam's bit 0x1 does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setClickListener(this.rootLayout, mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Column order: team name, different, numberOfLoses, numberOfMatches, numberOfMinutes,
            // numberOfWins, position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn1, recTeamTeamNameS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn2, recTeamDifferent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn3, recTeamNumberOfLoses);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn4, recTeamNumberOfMatches);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn5, recTeamNumberOfMinutes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn6, recTeamNumberOfWins);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textColumn7, recTeamPosition);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted and cast to RecTeam; other ids return false.
        if (5 == variableId) {
            setTeam((RecTeam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    /**
     * Eight views are mapped: slot 0 is the root layout and slots 1 to 7 are text views.
     */
    private TeamStandingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.textColumn1.setTag(null);
        this.textColumn2.setTag(null);
        this.textColumn3.setTag(null);
        this.textColumn4.setTag(null);
        this.textColumn5.setTag(null);
        this.textColumn6.setTag(null);
        this.textColumn7.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the first full binding attaches a listener that is not
        // null.
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

}
