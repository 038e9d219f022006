/*
 * Shows a game's home-versus-away text in one text view of a constraint layout. setGame stores the
 * Game, sets bit 0x1 and requests a rebind. executeBindings clears the flags and, when the game
 * changed or everything was invalidated, writes getHomeVsAway() into the text view. The check
 * image, cancel text and divider are handed to the superclass, but nothing here binds them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.softbank.mb.baseball.R;

public class GameVsBinding extends GameItemBinding6  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views have ids but no expressions, so mapBindings places them at slots 2 to
        // 4 of the five-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewDivider, 2);
        sViewsWithIds.put(R.id.imageCheck, 3);
        sViewsWithIds.put(R.id.textCancel, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0x1: game, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public GameVsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GameVsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root layout and slot 1 the text view; these are the two tagged views whose
        // tags are cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.liveText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable jp.co.solvodor.data.model.Game game) {
        this.game = game;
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
        // Flags are read and reset together under the lock, so a setGame call during the update
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvodor.data.model.Game game = this.game;
        java.lang.String homeVsAway = null;

        // 0x3 is game or full rebind. A null Game leaves homeVsAway null, and setText then clears
        // any previous text instead of keeping it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (game != null) {
                    homeVsAway = game.getHomeVsAway();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveText, homeVsAway);
        }
    }
}
