/*
 * Binds a game video card to a Game and a showDistrict flag. The game fills the thumbnail, game
 * name, class name and the custom title view, while the flag shows or hides the badge. Each setter
 * sets one dirty bit and requests a rebind, and executeBindings applies only the view groups whose
 * bits are pending. The custom title view's own district setting is forced to false, only on a
 * full rebind, regardless of the showDistrict variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.ui.widgets.CustomTitleMissVideo;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

public class GameVideoCardBinding extends GameVideoCardBindingBase  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // clVideo and textTime have no binding expression, so they are found by id and placed in
        // slots 6 and 7 of the eight-slot array.
        sViewsWithIds.put(R.id.clVideo, 6);

        sViewsWithIds.put(R.id.textTime, 7);

    }

    @NonNull

    private final com.google.android.material.card.MaterialCardView card;

    // Pending rebind bits: 0x1 showDistrict, 0x2 game, 0x4 full rebind.
    private long dirtyFlags = -1;

    public GameVideoCardBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    private GameVideoCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        // Each cast slot must line up with the base constructor's parameter order; swapping two
        // TextView slots would bind data to the wrong view without any error.
        super(_bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]

                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[7]

                , (CustomTitleMissVideo) bindings[4]

        );

        this.thumbnail.setTag(null);

        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];

        this.card.setTag(null);

        this.gameName.setTag(null);

        this.badge.setTag(null);

        this.gameClassName.setTag(null);

        this.titleView.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // The full-rebind bit 0x4 falls in the 0x5 and 0x6 masks and is tested alone for the
            // title view, so one pass refreshes everything.
            dirtyFlags = 0x4L;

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

        // Id 4 feeds showDistrict and id 5 feeds game, matching the property ids each setter
        // notifies.
        if (4 == variableId) {

            setShowDistrict((java.lang.Boolean) variable);

        } else if (5 == variableId) {

            setGame((Game) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setShowDistrict(@Nullable java.lang.Boolean ShowDistrict) {

        this.showDistrict = ShowDistrict;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(4);

        super.requestRebind();

    }

    public void setGame(@Nullable Game Game) {

        this.game = Game;

        synchronized (this) {

            dirtyFlags |= 0x2L;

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

        java.lang.String gameThumbnailImage = null;

        java.lang.String gameGameClassName = null;

        java.lang.String gameGameName = null;

        int VISIBLE = 0;

        java.lang.Boolean showDistrict = this.showDistrict;

        Game game = this.game;

        if ((dirtyFlags & 0x5L) != 0) {

            // Null counts as false here, so the badge stays GONE until showDistrict is set to
            // true.
            VISIBLE = ViewDataBinding.safeUnbox(showDistrict) ? android.view.View.VISIBLE : android.view.View.GONE;

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Each getter is guarded separately; a null game yields three null strings and is
            // still passed to titleView.setGame.
            gameGameName = (game) != (null) ? game.getGameName() : null;

            gameThumbnailImage = (game) != (null) ? game.getThumbnailImage() : null;

            gameGameClassName = (game) != (null) ? game.getGameClassName() : null;

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The default_thumbnail drawable is resolved from the thumbnail's context on every
            // game rebind and passed in two argument positions of setImage.
            BindingAdapters.setImage(this.thumbnail, gameThumbnailImage,

                    null,

                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.default_thumbnail),

                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.default_thumbnail),

                    null,

                    false,

                    false,

                    false,

                    null,

                    null,

                    null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameGameName);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameClassName, gameGameClassName);

            // The whole Game, possibly null, goes to the custom title view rather than individual
            // fields.
            this.titleView.setGame(game);

        }

        // Example: after setShowDistrict(true) alone the pending bits are 0x1. Since 0x1 & 0x5 is
        // non-zero, the badge becomes VISIBLE; since 0x1 & 0x6 is zero, the game views are
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.badge.setVisibility(VISIBLE);

        }

        // Only the full-rebind bit reaches this call, so setShowDistrict on the binding never
        // changes the title view's district setting.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setShowDistrict(false);

        }

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // This always returns false; no field is registered for observation.
        return false;

    }

}
