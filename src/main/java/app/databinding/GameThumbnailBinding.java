/*
 * Fills a thumbnail card from a Game and a Boolean flag: a background image from the game's
 * thumbnail URL, the title and time texts, and textLabel's visibility. Setters store a value, set
 * their dirty bit and request a rebind. executeBindings takes and clears the bits under the lock
 * and redraws only the affected group, with the full-rebind bit 4 redrawing both groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds a Game and the free label's flag onto a thumbnail card. Dirty bits: 1 = cardVisible, 2 =
 * game, 4 = full rebind.
 */
public class GameThumbnailBinding extends AbstractGameThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView mboundView0;
    /**
     * -1 makes every bit dirty until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.viewBackImage, 6);
    }

    public GameThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: 5 and 6 come from sViewsWithIds and slot 0 is the root card; the others
        // come from the layout's binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private GameThumbnailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[6]);
        this.backImage.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.layout.setTag(null);
        this.timeAroundText.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(view);
        // Schedules the first pass, so the image, texts and label are set even if no setter is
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setCardVisible(@Nullable Boolean CardVisible) {
        this.mCardVisible = CardVisible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 4 matches the branch in setVariable that calls setCardVisible.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setGame(@Nullable Game game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCardVisible((Boolean) variable);
        } else if (5 == variableId) {
            setGame((Game) variable);
        } else {
            // Any id other than 4 or 5 returns false without changing state.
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

        Boolean CardVisible = mCardVisible;
        Game game = mGame;
        String timeAround = null;
        String title = null;
        String url = null;
        int ViewVisibleInt = 0;

        // Mask 5 selects the flag bit 1 and the full-rebind bit 4. For example, after only setGame
        // dirtyFlags is 2, and 2 & 5 is 0, so the label's visibility is left as it was.
        long tmp = dirtyFlags & 5L;
        if (tmp != 0) {
            // A null flag unboxes to false, so the free label becomes GONE (8). True gives VISIBLE
            // (0).
            boolean CardVisible_ = ViewDataBinding.safeUnbox(CardVisible);
            if (tmp != 0) {
                if (CardVisible_) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            ViewVisibleInt = CardVisible_ ? 0 : 8;
        }

        // A null game leaves url, title and timeAround null, so the texts are emptied and setImage
        // receives a null URL.
        if ((dirtyFlags & 6L) != 0 && game != null) {
            url = game.getThumbnailImage();
            title = game.getTitle();
            timeAround = game.getTimeAround();
        }
        if ((dirtyFlags & 6L) != 0) {
            // The default_thumbnail drawable is resolved from the image view's context on each
            // pass and handed to setImage together with the URL.
            BindingAdapters.setImage(this.backImage, url,
                    null, null, AppCompatResources.getDrawable(this.backImage.getContext(), R.drawable.default_thumbnail), null, false, false, false,
                    null, null, null);
            TextViewBindingAdapter.setText(this.timeAroundText, timeAround);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 5L) != 0) {
            this.textLabel.setVisibility(ViewVisibleInt);
        }
    }
}
