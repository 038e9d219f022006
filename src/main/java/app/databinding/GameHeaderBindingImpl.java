/*
 * Binds a layout whose title text shows a Game's home-versus-away string. setGame or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes the bits, reads
 * game.getHomeVsAway() and passes the result to TextViewBindingAdapter.setText. No observables are
 * registered, so later changes inside the Game object appear only after another setGame or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class GameHeaderBindingImpl extends GameSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id; slots 0 and 1 come from the views' binding tags.
        sViewsWithIds.put(R.id.viewDivider, 2);
        sViewsWithIds.put(R.id.imageCheck, 3);
        sViewsWithIds.put(R.id.textStartTime, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GameHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GameHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is registered as LiveData or as an observable, which is
        // why onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit, and it falls inside the 0x3 mask used by executeBindings.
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
        // 5 is the binding id of the game variable
        if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        }
        else {
            // Any id other than the game's leaves state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable jp.co.solvodor.data.model.Game Game) {
        this.game = Game;
        synchronized(this) {
            // Bit 0x1 marks the game as changed. notifyPropertyChanged(5) then informs property
            // observers, and requestRebind schedules the text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameHomeVsAway = null;
        jp.co.solvodor.data.model.Game game = this.game;

        // 0x3 means game (0x1) or all (0x2); either one makes the pass read the title again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.homeVsAway
                    gameHomeVsAway = game.getHomeVsAway();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: when game is null, gameHomeVsAway stays null and setText receives null,
            // which leaves the title empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameHomeVsAway);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
