/*
 * Binds a Game and a nullable visible flag to a card showing a thumbnail, game name, time text, a
 * custom title widget and an inner layout whose visibility follows the flag. Each setter stores
 * its value, ORs in a dirty bit (0x1 visible, 0x2 game), notifies listeners and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * inputs changed. The masks 0x5 and 0x6 pair each input with the 0x4 bit that invalidateAll sets,
 * so a full invalidation refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class GameInfoBinding extends GameInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX = new SparseIntArray();

    static {
        // Only the two views without binding expressions need ids here. Slots 1 to 5 are found
        // through their binding tags, and slot 0 is the card, giving 8 slots in all.
        VIEW_INDEX.put(R.id.layout, 6);
        VIEW_INDEX.put(R.id.viewBackImage, 7);
    }

    // 0x1: visible, 0x2: game, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public GameInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_INDEX));
    }

    private GameInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the superclass constructor's parameters.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (jp.co.solvodor.ui.widgets.CustomTitleMissVideo) bindings[4]
                , (android.view.View) bindings[7]
        );
        // Clears the binding tags that inflation put on the bound views after mapBindings has
        // consumed them.
        this.thumbnailView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.layout.setTag(null);
        this.gameNameView.setTag(null);
        this.timeAroundView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x4 already covers both inputs through the 0x5 and
            // 0x6 masks. It is also the only bit that triggers setShowDistrict.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setVisible((java.lang.Boolean) variable);
        } else if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            // ORing keeps bits from other pending changes until executeBindings consumes them all
            // at once.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 4, that setVariable accepts for this property.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setGame(@Nullable jp.co.solvodor.data.model.Game Game) {
        this.game = Game;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter running during binding sets its
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String thumbnailImage = null;
        java.lang.String timeAround = null;
        int layoutVISIBLEVISIBLE = 0;
        java.lang.Boolean visibleJavaLangBooleanFalse = false;
        int gameNameViewVISIBLEGONE = 0;
        jp.co.solvodor.data.model.Game game = this.game;
        boolean gameNameIsEmptyJavaLangStringTObjectFalse = false;
        java.lang.String gameGameName = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null visible counts as false, so the layout becomes GONE.
            visibleJavaLangBooleanFalse = false;
            if (visible != null) {
                // read visible.unboxed
                visibleJavaLangBooleanFalse = visible.booleanValue();
            }
            if(visibleJavaLangBooleanFalse) {
                // The 0x40 and 0x20 bits record which branch was taken; nothing later in this
                // method tests them.
                if ((dirtyFlags & 0x5L) != 0) { dirtyFlags |= 0x40L; }
            } else {
                if ((dirtyFlags & 0x5L) != 0) { dirtyFlags |= 0x20L; }
            }


            // read visibleJavaLangBooleanFalse ? View.VISIBLE : View.GONE
            layoutVISIBLEVISIBLE = ((visibleJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null game every string stays null: texts are cleared, setImage gets a
                // null URL, and the game name view is hidden.
                if (game != null) {
                    // read game.getThumbnailImage()
                    thumbnailImage = game.getThumbnailImage();
                    // read game.getTimeAround()
                    timeAround = game.getTimeAround();
                    // read game.getGameName()
                    gameGameName = game.getGameName();
                }


                // read TextUtils.isEmpty(gameName)
                gameNameIsEmptyJavaLangStringTObjectFalse = android.text.TextUtils.isEmpty(gameGameName);
                // As with the visibility branch, 0x10 and 0x8 are set but not read later.
                if((dirtyFlags & 0x6L) != 0) {
                    if(gameNameIsEmptyJavaLangStringTObjectFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read TextUtils.isEmpty(gameName) ? View.GONE : View.VISIBLE
                gameNameViewVISIBLEGONE = ((gameNameIsEmptyJavaLangStringTObjectFalse) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // The default_thumbnail drawable is resolved from the thumbnail view's own
                    // context on each game change.
                    jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnailView, thumbnailImage, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, gameGameName);
                    this.gameNameView.setVisibility(gameNameViewVISIBLEGONE);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAroundView, timeAround);
                    // The title widget receives the whole Game object, including null.
                    this.titleView.setGame(game);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs when visible changed or on full invalidation.
            this.layout.setVisibility(layoutVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only full invalidation reaches here, so the district flag is set on the first bind
            // and not on every game change.
            this.titleView.setShowDistrict(true);
        }
    }
}
