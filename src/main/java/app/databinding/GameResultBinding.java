/*
 * Binds one Game to a row layout by filling its game-name and home-vs-away text views. setGame or
 * setVariable stores the game, ORs in dirty bit 1 and requests a rebind, while invalidateAll sets
 * the full-rebind bit 2. executeBindings later takes and clears the bits under the object lock and
 * writes both texts whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.solvodor.data.model.Game;
import jp.softbank.mb.baseball.R;

public class GameResultBinding extends GameItemBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty, until the constructor's invalidateAll narrows it
     * to the full-rebind bit 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expression are looked up by id into fixed slots 3 to 5 of the
        // bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.imageCheck, 4);
        sViewsWithIds.put(R.id.textMissed, 5);
    }

    public GameResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills an array of 6 slots, and the private constructor pulls each view out
        // of it by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private GameResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (View) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gameNameText.setTag(null);
        this.homeVsAwayText.setTag(null);

        this.setRootTag(view);
        // Scheduling a pass here means both texts are written once even if setGame is never
        // called.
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

    public void setGame(@Nullable Game game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same variable id 5 that setVariable routes to setGame.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setGame((Game) variable);
        } else {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout.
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

        Game game = mGame;
        String newsGameName = null;
        String newsHomeVsAway = null;

        // Mask 3 covers the game bit and the full-rebind bit. With a null game both strings stay
        // null, so the two text views are emptied rather than left showing an earlier game.
        long tmp = dirtyFlags & 3L;
        if (tmp != 0 && game != null) {
            newsHomeVsAway = game.getHomeVsAway();
            newsGameName = game.getGameName();
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.gameNameText, newsGameName);
            TextViewBindingAdapter.setText(this.homeVsAwayText, newsHomeVsAway);
        }
    }
}
