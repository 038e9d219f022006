/*
 * Binds a game list item to a single Game: its game name and its home-versus-away text fill two
 * text views. setGame stores the game, sets bit 0x1 and requests a rebind. executeBindings reads
 * both strings once and writes them, so a null game clears both texts. Three views in the layout
 * are located by id for the base class but never bound here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvodor.data.model.Game;
import jp.softbank.mb.baseball.R;

public class GameItemBinding4 extends GameInfoBaseBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // Slots 3 to 5 hold untagged views found by id, which is why mapBindings is told to
        // allocate six slots.
        sViewsWithIds.put(R.id.view_divider, 3);

        sViewsWithIds.put(R.id.imageCheck, 4);

        sViewsWithIds.put(R.id.textLive, 5);

    }

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // Pending rebind bits: 0x1 game, 0x2 full rebind.
    private long dirtyFlags = -1;

    public GameItemBinding4(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private GameItemBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        super(_bindingComponent, root, 0

                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]

                , (android.widget.TextView) bindings[1]

                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[2]

                , (android.view.View) bindings[3]

        );

        // Slot 0 is the ConstraintLayout root; it is kept here and untagged along with the bound
        // text views.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.root.setTag(null);

        this.gameName.setTag(null);

        this.finishText.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the full-rebind bit. It lies in the 0x3 mask, so the next pass rewrites both
            // texts even without a game.
            dirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Only id 5 is accepted; any other id returns false and nothing is stored.
        if (5 == variableId) {

            setGame((Game) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setGame(@Nullable Game Game) {

        this.game = Game;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(5);

        super.requestRebind();

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        java.lang.String gameHomeVsAway = null;

        java.lang.String gameGameName = null;

        Game game = this.game;

        // The getters are skipped when game is null, leaving both strings null so the writes below
        // blank the views.
        if ((dirtyFlags & 0x3L) != 0 && game != null) {

            gameHomeVsAway = game.getHomeVsAway();

            gameGameName = game.getGameName();

        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The home-versus-away string goes into finishText, not into a view with a matching
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameGameName);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishText, gameHomeVsAway);

        }

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // This always returns false, since nothing is observed with a local field count of 0.
        return false;

    }

}
