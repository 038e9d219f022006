/*
 * Binds the team filter layout. The constructor collects the root and ten views by id, passes them
 * to the base in its parameter order with nulls for absent views, and schedules a first rebind.
 * setViewModel stores the model, sets dirty bit 0x1, announces property id 14 and asks for a
 * rebind. The pass that follows clears the flags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel;
import jp.softbank.mb.baseball.R;

/**
 * Binds fragment_team_filter: the close and select-all icons, the "all" option (imageDone), both
 * list headers (leagueText, teamText) with their dividers (dividerTop, dividerBottom) and both lists,
 * found by id. Views this layout does not hold (container, back icon, title and select-all texts,
 * side dividers) stay null. The view model is kept; nothing is bound to an expression.
 */
public class TeamFilterBinding2 extends TeamFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 10 and slot 0 is the root, which is why mapBindings below asks for
        // eleven.
        sViewsWithIds.put(R.id.imageClose, 1);
        sViewsWithIds.put(R.id.image_select_all, 2);
        sViewsWithIds.put(R.id.first_icon, 3);
        sViewsWithIds.put(R.id.tv_game_classes, 4);
        sViewsWithIds.put(R.id.view_dividers, 5);
        sViewsWithIds.put(R.id.league_list, 6);
        sViewsWithIds.put(R.id.tv_teams, 7);
        sViewsWithIds.put(R.id.view_divider_teams, 8);
        sViewsWithIds.put(R.id.team_list, 9);
        sViewsWithIds.put(R.id.titleText, 10);
    }

    private long mDirtyFlags = -1L;

    public TeamFilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TeamFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of numeric order (0, 1, 2, 3, 6, 9, 10, 4, 7, 5, 8) to match the
        // base's parameter list. The null arguments fill its remaining positions.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , null
            , null
        );
        // Clears the root layout's lookup tag, then sets this binding as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 14 is accepted, and setViewModel then does the work. A wrong type throws
        // ClassCastException before setViewModel runs.
        if (14 == variableId) {
            setViewModel((TeamFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TeamFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // If set before the first pass, the flags go from 0x2 to 0x3; after a pass they go
            // from 0 to 0x1. Either way, hasPendingBindings stays true until executeBindings
            // zeroes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
