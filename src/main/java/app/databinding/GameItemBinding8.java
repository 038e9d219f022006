/*
 * Binds a game row: the homeVsAway string of a Game model is written into the one data-bound text
 * view. The divider, the check image and the missed text are only mapped and handed to the base
 * class. setGame stores the model, marks bit 0x1 and schedules a rebind, and invalidateAll marks
 * bit 0x2. executeBindings snapshots and clears the flags under the lock, then rewrites the text
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameItemBinding8 extends GameLiveBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views found by id take slots 2 to 4, the tagged text view that receives the bound string
     * takes slot 1 and the root takes slot 0, giving the five slots requested below.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.viewDivider, 2);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.imageCheck, 3);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.textMissed, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public GameItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private GameItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeVsAwayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; executeBindings tests the mask 0x3, so either a
                // full refresh or a new Game rewrites the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    public void setGame(@Nullable jp.co.solvodor.data.model.Game Game) {
        // The bit is set before requestRebind so that the scheduled pass sees this change;
        // notifyPropertyChanged(5) informs any registered property listeners.
        this.game = Game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then zero under the lock: a setGame that arrives during the pass sets the bit
            // again and schedules another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gameHomeVsAway = null;
        jp.co.solvodor.data.model.Game game = this.game;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Game the string stays null, so the text view is set to null rather
                // than keeping the previous game's value.
                if (game != null) {
                    // read game.homeVsAway
                    gameHomeVsAway = game.getHomeVsAway();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeVsAwayText, gameHomeVsAway);
        }
    }
}
