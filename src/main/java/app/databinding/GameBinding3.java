/*
 * Binds a Game to a row layout. setGame stores the game and marks it dirty, and executeBindings
 * copies the game's name and home-versus-away text into two text views. Bit 0x1 of dirtyFlags
 * means the game changed and bit 0x2 means a full invalidate. executeBindings takes and clears
 * both bits under the object lock, then applies the texts if either was set. The divider, check
 * image and finish text are only located by id and handed to the GameBinding2 constructor.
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

public class GameBinding3 extends GameBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map to binding slots 3 to 5. Slot 0 is the root and slots 1 and 2 are the two
        // tagged text views, which gives the six slots requested below.
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.imageCheck, 4);
        sViewsWithIds.put(R.id.textFinish, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1L;

    public GameBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4]
                , (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]
                , (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two bound text views come from slots 1 and 2, and their binding tags are cleared
        // here once they are located.
        this.dateText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)   {
        boolean variableSet = true;
        if (5 == variableId) {
            setGame((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable Game Game) {
        this.game = Game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 5 that setVariable matches, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String gameHomeVsAway = null;
        java.lang.String gameGameName = null;
        Game game = this.game;
        // Example: after construction dirtyFlags is 2, and 2 & 3 is nonzero, so both strings are
        // read. A null game leaves both strings null, and the text views then get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read game.getHomeVsAway()
            gameHomeVsAway = game != null ? game.getHomeVsAway() : null;
            // read game.getGameName()
            gameGameName = game != null ? game.getGameName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, gameGameName);
            TextViewBindingAdapter.setText(this.scoreText, gameHomeVsAway);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
