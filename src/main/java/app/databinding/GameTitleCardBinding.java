/*
 * Binds a game to a card whose root is a material card and whose only bound content is the
 * thumbnail image. Each setter stores its value, sets a dirty bit under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, and it reloads the image
 * only when the game bit or the full-rebind bit is set. The free flag is stored and announced to
 * listeners but changes nothing on screen. The date and title views are handed to the base class
 * and are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds item_missed_video_event: the event's thumbnail.
 * The free mark has no view in this layout; the flag is only kept.
 */
public class GameTitleCardBinding extends GameTitleCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout names these views by id only; they fill slots 1 to 4 after the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clVideo, 1);
        sViewsWithIds.put(R.id.image_thumbnail, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    // Dirty bits: 0x1L = showFree, 0x2L = game, 0x4L = full rebind.
    private long mDirtyFlags = -1L;

    public GameTitleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 entries: the root at index 0 and the four id-mapped
        // views at the indexes given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GameTitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root's layout tag is cleared and this binding is attached to the root. invalidateAll
        // then queues a first pass that shows the placeholder image even before any game is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so after only setShowFree this reports true even though
            // executeBindings would change nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setShowFree and id 5 goes to setGame, and any other id returns false. A
        // value of the wrong type fails its cast with a ClassCastException.
        if (4 == variableId) {
            setShowFree((Boolean) variable);
        } else if (5 == variableId) {
            setGame((Game) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowFree(@Nullable Boolean showFree) {
        this.showFree = showFree;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setGame(@Nullable Game game) {
        this.game = game;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and zeroed under the lock, so a setter that runs mid-pass sets
            // fresh bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setShowFree the flags are 0x1, and 0x1 & 0x6 = 0, so nothing is
        // bound. After setGame the flags are 0x2 and the image is reloaded.
        Game game = this.game;
        String thumbnailImage = null;

        // A new game or a full rebind; the date and names are set by the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (game != null) {
                thumbnailImage = game.getThumbnailImage();
            }
            // With a null game the image argument is null and only the default_thumbnail drawable
            // is supplied. That drawable is looked up again from the image view's context on every
            // pass.
            BindingAdapters.setImage(this.imageThumbnail, thumbnailImage, null, AppCompatResources.getDrawable(this.imageThumbnail.getContext(), R.drawable.default_thumbnail), null, null, false, false, false, null, null, null);
        }
    }
}
