/*
 * Binds a bottom-navigation item with four variables: isSelected, title, icon and selectedIcon.
 * Each setter stores its value and calls markDirty with its own bit and property id.
 * executeBindings then updates only what those bits touch: the image, the label's selected state
 * and the label's text. The selection flag is unboxed before use, so a null isSelected counts as
 * not selected.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.softbank.mb.baseball.R;

/**
 * item_bottom_navigation: the title goes to the label; the icon shown is the selected one while
 * isSelected is true, and the label's selected state follows it.
 */
public class CheckableIconBindingImpl extends ProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(R.id.text_menu, 2);
    }
    // bit 0x1: isSelected, 0x2: title, 0x4: icon, 0x8: selectedIcon, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public CheckableIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckableIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout root in slot 0 becomes the superclass's container; the image and the
        // label take slots 1 and 2.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the id its setter passes to notifyPropertyChanged through markDirty.
        if (3 == variableId) {
            setIsSelected((Boolean) variable);
        } else if (13 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setIcon((Drawable) variable);
        } else if (10 == variableId) {
            setSelectedIcon((Drawable) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mSelected = IsSelected;
        markDirty(0x1L, 3);
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        markDirty(0x2L, 13);
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        markDirty(0x4L, 2);
    }

    public void setSelectedIcon(@Nullable Drawable SelectedIcon) {
        this.mSelectedIcon = SelectedIcon;
        markDirty(0x8L, 10);
    }

    /**
     * Shared by all four setters: it sets the bit under the lock, notifies observers of the
     * property, then schedules a pass.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Boolean into false, so the image then shows mIcon.
        boolean selected = ViewDataBinding.safeUnbox(mSelected);
        // 0x1d covers isSelected, icon, selectedIcon and the full rebind, but not title. Example:
        // setTitle alone leaves the flags at 0x2, 0x2 & 0x1d is zero, so only the text below is
        // set.
        if ((dirtyFlags & 0x1dL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.image, selected ? mSelectedIcon : mIcon);
        }
        // 0x11 covers isSelected and the full rebind, the only inputs to the label's selected
        // state.
        if ((dirtyFlags & 0x11L) != 0) {
            this.text.setSelected(selected);
        }
        // 0x12 covers title and the full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.text, mTitle);
        }
    }
}
