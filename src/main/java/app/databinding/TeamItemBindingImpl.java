/*
 * Binds a team list row to a Team. setTeam stores the team and sets dirty flag 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the binding's lock, then writes
 * the team's name into a text view and passes its logo image value to the app's setImage adapter.
 * Either flag refreshes both views, and a null team passes null to both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.softbank.mb.baseball.R;

public class TeamItemBindingImpl extends TeamItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two unbound image views are found by id at slots 3 and 4. The views at slots 1 and 2 are
        // the bound ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.image_logo_back, 3);
        sViewsWithIds.put(R.id.image_check, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TeamItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots here: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three image views share one type, so their position in this list alone decides which
        // field each one becomes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags on the two bound views before setRootTag. These are the views
        // executeBindings writes to.
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teamNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind flag. It is assigned rather than ORed, yet the 0x3 mask in
                // executeBindings still reads the current team.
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
        // Id 5 is team for this binding; any other id returns false.
        if (5 == variableId) {
            setTeam((jp.co.solvodor.data.model.Team) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeam(@Nullable jp.co.solvodor.data.model.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            // OR keeps a pending 0x2, so setTeam right after construction leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5 before the rebind is scheduled.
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
            // Flags are read and cleared in one locked step. A setTeam call during the pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String teamTeamName = null;
        java.lang.String teamTeamLogoImage = null;
        // Read once into a local, so both getters see the same team.
        jp.co.solvodor.data.model.Team team = mTeam;

        // 0x3 covers both a new team (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null team leaves both values null, so the name is cleared and setImage
                // receives a null image value.
                if (team != null) {
                    // read team.teamName
                    teamTeamName = team.getTeamName();
                    // read team.teamLogoImage
                    teamTeamLogoImage = team.getTeamLogoImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the image value varies from row to row. The other ten arguments after it are
            // fixed null or false values.
            jp.co.solvodor.utils.BindingAdapters.setImage(this.logoImage, teamTeamLogoImage, null, null, null, null, false, false, false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamNameText, teamTeamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
