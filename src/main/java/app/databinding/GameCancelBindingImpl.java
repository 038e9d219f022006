/*
 * Shows a cancelled game's home-vs-away line. setGame, or setVariable with id 5, stores the game,
 * sets bit 0x1 and asks for a rebind, while invalidateAll sets the full-rebind bit 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it writes
 * getHomeVsAway, or null when there is no game, into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

/**
 * A cancelled high-school game in the other-games list (item_select_hs_canceled); its title view also holds the teams. The views are found by id; the game's home-vs-away text is bound into primaryText.
 */
public class GameCancelBindingImpl extends GameItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these four ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.textCancel, 2);
        sViewsWithIds.put(R.id.imageCheck, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public GameCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GameCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, text_title, is passed for two of the parent's view parameters, so both fields
        // refer to the same TextView. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is kept. executeBindings masks with 0x3, so this bit alone rebinds the
                // text.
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
        // 5 is the only id this layout takes. Other ids leave the binding untouched and return
        // false.
        if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable jp.co.solvodor.data.model.Game game) {
        this.mGame = game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvodor.data.model.Game game = this.mGame;
        java.lang.String homeVsAway = null;

        // Either bit starts a rebind. For example, setGame(null) gives 0x1, homeVsAway stays null,
        // and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (game != null) {
                    homeVsAway = game.getHomeVsAway();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, homeVsAway);
        }
    }
}
