/*
 * Fills the headerText of a table header row from RecTableTitle.getHeaderName. setTableTitle marks
 * bit 0x1 and invalidateAll marks 0x2; executeBindings refreshes the header when either is set.
 * The ranking, team and player name views are only located by id and never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle;
import jp.softbank.mb.baseball.R;

public class TableTitleRowBinding extends TableTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by id without expressions: tvRanking to slot 2, tvTeam to 3, tvPlayerName
        // to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRanking, 2);
        sViewsWithIds.put(R.id.tvTeam, 3);
        sViewsWithIds.put(R.id.tvPlayerName, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TableTitleRowBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void setTableTitle(@Nullable RecTableTitle tableTitle) {
        this.tableTitle = tableTitle;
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
        java.lang.String tableTitleHeaderName = null;

        RecTableTitle tableTitle = this.tableTitle;

        // With a null tableTitle the header text is set to null, clearing any earlier value.
        if ((dirtyFlags & 0x3L) != 0) {


            if (tableTitle != null) {
                // read tableTitle.headerName
                tableTitleHeaderName = tableTitle.getHeaderName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, tableTitleHeaderName);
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
        // Id 5 is the only accepted variable; other ids return false.
        if (5 == variableId) {
            setTableTitle((RecTableTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is rebound on field changes.
        return false;
    }

    private TableTitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header, 4 the player name, 2 the ranking and 3 the team; slot 0 is the
        // root.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // The root layout is kept privately and its tag cleared along with the header's, the only
        // view with an expression.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
