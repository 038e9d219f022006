/*
 * Binds a Game and a nullable visible flag to a thumbnail card showing an image, a title and a
 * time text, plus an inner layout whose visibility follows the flag. Setters store the value, OR
 * in a dirty bit (0x1 visible, 0x2 game), notify listeners and request a rebind. executeBindings
 * takes and clears the bits under the lock. The 0x5 mask then drives the layout's visibility, and
 * the 0x6 mask drives the image and texts. invalidateAll's 0x4 bit falls in both masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class GameThumbnailBinding2 extends GameThumbnailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX = new SparseIntArray();

    static {
        VIEW_INDEX.put(R.id.layout, 5);
        // The textCountDown view gets slot 6 and goes to the superclass, but no binding here
        // writes to it or clears its tag.
        VIEW_INDEX.put(R.id.textCountDown, 6);
    }

    // 0x1: visible, 0x2: game, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public GameThumbnailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_INDEX));
    }

    private GameThumbnailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, taken separately below; the remaining casts follow the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.thumbnail.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.layout.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, since both masks used in executeBindings include it.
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
        // Uses the same ids, 4 and 5, that the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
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
            // ORing keeps any pending game bit until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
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
        // Reading and clearing under one lock means a concurrent setter's bit survives for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String thumbnailImage = null;
        java.lang.String title = null;
        java.lang.String timeAround = null;
        int layoutVISIBLEVISIBLE = 0;
        java.lang.Boolean visibleJavaLangBooleanFalse = false;
        jp.co.solvodor.data.model.Game game = this.game;

        if ((dirtyFlags & 0x5L) != 0) {

            visibleJavaLangBooleanFalse = false;
            // A null visible is treated as false, which hides the layout.
            if (visible != null) {
                // read visible.unboxed
                visibleJavaLangBooleanFalse = visible.booleanValue();
            }
            if(visibleJavaLangBooleanFalse) {
                // The 0x10 and 0x8 bits mark the chosen branch; no later check reads them.
                if ((dirtyFlags & 0x5L) != 0) { dirtyFlags |= 0x10L; }
            } else {
                if ((dirtyFlags & 0x5L) != 0) { dirtyFlags |= 0x8L; }
            }


            // read visibleJavaLangBooleanFalse ? View.VISIBLE : View.GONE
            layoutVISIBLEVISIBLE = ((visibleJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null game leaves image, title and time null, which clears the texts and passes
                // a null URL to setImage.
                if (game != null) {
                    // read game.getThumbnailImage()
                    thumbnailImage = game.getThumbnailImage();
                    // read game.getTitle()
                    title = game.getTitle();
                    // read game.getTimeAround()
                    timeAround = game.getTimeAround();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // The default_thumbnail drawable is resolved from the thumbnail's context on
                    // each game change or full invalidation.
                    jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnail, thumbnailImage, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeAround);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only a visibility change or full invalidation updates the layout; a game change
            // alone does not.
            this.layout.setVisibility(layoutVISIBLEVISIBLE);
        }
    }
}
