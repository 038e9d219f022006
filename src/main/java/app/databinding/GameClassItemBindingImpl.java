/*
 * Shows a GameClass as an item: its name in nameText, and whether it has entries as the root's
 * enabled state and a dimmed icon and name. setGameClass marks bit 0x1 and invalidateAll marks
 * 0x2; executeBindings reacts to either through the 0x3 mask. The two views listed by id get no
 * expressions and are only located.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.GameClass;
import jp.softbank.mb.baseball.R;

public class GameClassItemBindingImpl extends GameClassItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id: image_logo_back goes to slot 3 and
        // image_check to slot 4 of the mapping array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo_back, 3);
        sViewsWithIds.put(R.id.image_check, 4);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GameClassItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void setGameClass(@Nullable GameClass gameClass) {
        this.gameClass = gameClass;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemAlpha = 0;
        java.lang.String gameClassGameClassName = null;
        int gameClassCount = 0;
        boolean gameClassAvailable = false;

        GameClass gameClass = this.gameClass;

        // A null gameClass leaves the name null and the count 0, so the item is shown as
        // unavailable.
        if ((dirtyFlags & 0x3L) != 0) {


            if (gameClass != null) {
                // read gameClass.gameClassName
                gameClassGameClassName = gameClass.getGameClassName();
                // read gameClass.count
                gameClassCount = gameClass.getCount();
            }


            // read (gameClass.count) > (0)
            gameClassAvailable = (gameClassCount) > (0);
            // Example: count 3 gives available true, so the root is enabled and alpha is 1.0;
            // count 0 disables the root and sets alpha 0.5.
            if((dirtyFlags & 0x3L) != 0) {
                if(gameClassAvailable) {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // dim the item when it has no entries
            itemAlpha = ((gameClassAvailable) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setEnabled(gameClassAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameClassGameClassName);
            // Alpha is applied only on API 11 or later.
            if(getBuildSdkInt() >= 11) {
                this.iconImage.setAlpha(itemAlpha);
                this.nameText.setAlpha(itemAlpha);
            }
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; anything else returns false.
        if (5 == variableId) {
            setGameClass((GameClass) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    private GameClassItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the icon, 2 the name, 3 the logo back and 4 the check image.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared only on the three views that carry expressions.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
