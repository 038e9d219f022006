/*
 * Binds a RecLeague to two text views. One gets the league name from getLeaguesNameS(); the other
 * gets the updated_at string resource formatted with getUpdatedAt(). setLeague stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings clears the flags and rewrites both views
 * whenever the league changed or everything was invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.softbank.mb.baseball.R;

public class StandingsLeagueBinding extends LeagueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so the three-slot binding array holds only tagged views: the
        // root, then the two text views.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0x1: league, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public StandingsLeagueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StandingsLeagueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.abbreviationText.setTag(null);
        setRootTag(root);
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

    /**
     * Any variable id other than the league's returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setLeague((jp.co.solvodor.ui.screen.data.standings.model.RecLeague) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeague(@Nullable jp.co.solvodor.ui.screen.data.standings.model.RecLeague league) {
        this.league = league;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvodor.ui.screen.data.standings.model.RecLeague league = this.league;
        java.lang.String leaguesNameS = null;
        java.lang.String updatedAt = null;
        java.lang.String updatedAtText = null;
        boolean updatedAtMissing = false;

        // 0x3 is league or full rebind; a null league leaves both the name and the update time
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (league != null) {
                    leaguesNameS = league.getLeaguesNameS();
                    updatedAt = league.getUpdatedAt();
                }

                updatedAtMissing = (updatedAt) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(updatedAtMissing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: with updatedAt null, the resource is formatted with an empty string in place of
        // the time; with a value, that string is inserted as is. The format string is read through
        // nameText's resources, so it follows that view's configuration.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing update time is formatted as an empty string
            java.lang.String updatedAtValue = (updatedAtMissing) ? ("") : (updatedAt);
            updatedAtText = java.lang.String.format(this.nameText.getResources().getString(R.string.updated_at), updatedAtValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Despite the field names, nameText receives the formatted update time and
            // abbreviationText receives the league name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, updatedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abbreviationText, leaguesNameS);
        }
    }
}
