/*
 * Binds a game thumbnail card: a thumbnail image, a game name that hides when empty, a title
 * widget that receives the whole Game, and a status view shown only while a Boolean is true.
 * setShowVideo and setGame store their value, set a dirty bit and request a rebind.
 * executeBindings reads and clears the flags and updates only the affected views. The title
 * widget's district display is switched on during each full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.softbank.mb.baseball.R;

public class GameThumbnailBinding4 extends GameThumbnailBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views have ids only; mapBindings places them at slots 5 and 6 of the seven-slot
        // binding array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.textStatus, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;

    // bit 0x1: showVideo, bit 0x2: game, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public GameThumbnailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card root; slots 1 to 6 become the superclass view fields in the order passed.
     */
    private GameThumbnailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (jp.co.solvodor.ui.widgets.CustomTitleMissVideo) bindings[4]
            );
        this.thumbnailView.setTag(null);
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.liveStatus.setTag(null);
        this.gameTagName.setTag(null);
        this.gameTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setShowVideo((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the Boolean as given, null included; executeBindings later treats null as false.
     */
    @Override
    public void setShowVideo(@Nullable java.lang.Boolean showVideo) {
        this.showVideo = showVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setGame(@Nullable jp.co.solvodor.data.model.Game game) {
        this.game = game;
        synchronized(this) {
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
        // The flags are copied and reset under the lock, so setters called during the updates
        // schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showVideoVisibility = 0;
        java.lang.String gameName = null;
        int gameNameVisibility = 0;
        java.lang.String thumbnailImage = null;
        boolean showVideoValue = false;
        java.lang.Boolean showVideo = this.showVideo;
        jp.co.solvodor.data.model.Game game = this.game;
        boolean gameNameEmpty = false;

        // 0x5 is showVideo or full rebind; a null or FALSE value makes the status view GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (showVideo != null) {
                    showVideoValue = showVideo.booleanValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(showVideoValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // shown only while showVideo is true
                showVideoVisibility = ((showVideoValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is game or full rebind. Example: a Game with an empty name hides the name view. A
        // null Game gives both a null name and a null thumbnail, so the name is hidden and
        // setImage receives null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (game != null) {
                    gameName = game.getGameName();
                    thumbnailImage = game.getThumbnailImage();
                }

                gameNameEmpty = android.text.TextUtils.isEmpty(gameName);
            if((dirtyFlags & 0x6L) != 0) {
                if(gameNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the game name is hidden when it is empty
                gameNameVisibility = ((gameNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The default_thumbnail drawable is resolved from the view's context on each pass and
            // passed to setImage alongside the thumbnail string.
            jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnailView, thumbnailImage, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTagName, gameName);
            this.gameTagName.setVisibility(gameNameVisibility);
            // The title widget receives the Game itself, null included, rather than strings
            // derived from it.
            this.gameTitle.setGame(game);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.liveStatus.setVisibility(showVideoVisibility);
        }
        // 0x4 is only the full-rebind bit. The value never changes, so it is written on the first
        // pass and after invalidateAll, not on each game change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.gameTitle.setShowDistrict(true);
        }
    }
}
