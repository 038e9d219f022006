/*
 * Binds a game list row to a Game. The constructor maps views from the inflated layout, and
 * setGame stores the game and sets dirty flag 0x1. executeBindings copies the game's name and
 * home-versus-away text into two text views. The setter, invalidateAll and executeBindings share
 * the dirty flags under a lock on the binding. invalidateAll sets 0x2 to force a full pass, and
 * either flag causes both texts to be rewritten; a null game sets both texts to null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.softbank.mb.baseball.R;

public class GameItemBindingImpl extends GameItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are looked up by id. Slots 1 and 2 are not in this table; they are the two
        // text views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.imageCheck, 4);
        sViewsWithIds.put(R.id.textStartTime, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two bound text views at 1 and 2, and the id-mapped views
        // at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, so each cast and its place in this list must line up with
        // the superclass constructor's parameters. For example, slot 4 (imageCheck) comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these two bound views.
        this.gameNameText.setTag(null);
        this.homeVsAwayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It is assigned, so a pending 0x1 is overwritten,
                // but the 0x3 mask in executeBindings still reads the current game.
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
        // 5 is the variable id this binding uses for game. Any other id returns false, so the
        // caller knows the value was not taken.
        if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGame(@Nullable jp.co.solvodor.data.model.Game Game) {
        this.mGame = Game;
        synchronized(this) {
            // OR keeps a pending 0x2, so calling setGame right after invalidateAll leaves the
            // flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5 that game changed before the rebind is scheduled.
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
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
            // Reads and clears the flags in one locked step. A setter that runs during the pass
            // sets fresh flags and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameGameName = null;
        java.lang.String gameHomeVsAway = null;
        // Reads the field once into a local, so both getters see the same game even if setGame
        // runs meanwhile.
        jp.co.solvodor.data.model.Game game = mGame;

        // 0x3 covers both flags: a new game (0x1) and a full rebind (0x2) each refresh the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null game, both strings stay null and the text views are cleared.
                if (game != null) {
                    // read game.gameName
                    gameGameName = game.getGameName();
                    // read game.homeVsAway
                    gameHomeVsAway = game.getHomeVsAway();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, gameGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeVsAwayText, gameHomeVsAway);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
