/*
 * Keeps a small bitrate row in step with two bound values: a Boolean that decides whether the
 * image is shown, and a bitrate object whose two strings fill the primary and secondary text
 * views. Each setter stores its value, sets its own dirty bit under the object lock and asks for a
 * rebind. executeBindings later takes and clears all dirty bits in one locked step, then writes
 * only the views whose bit, or the full-rebind bit, is set. The constructor's invalidateAll sets
 * the full-rebind bit, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BitrateBinding extends BaseBitrateBinding {

    /**
     * Both tables are null because this layout includes no other binding and maps no view by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty bits: 0x1 visible, 0x2 bitrate, 0x4 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into four slots, the root plus the three bound views, and hands
     * them to the private constructor.
     */
    public BitrateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BitrateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 0 is the root, 1 and 2 the primary and secondary
        // text, and 3 the image. The 0 means no observable fields are watched, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The tags that marked these views for mapping are cleared once the views are held in
        // fields.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because the full-rebind bit alone is enough: both masks in
            // executeBindings, 0x5 and 0x6, include 0x4.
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
        // Any other id returns false so the caller knows this binding has no such variable. A null
        // value is accepted here and handled during the bind.
        if (3 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setBitrate((jp.co.solvodor.data.model.Bitrate2d) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setBitrate(@Nullable jp.co.solvodor.data.model.Bitrate2d bitrate) {
        this.bitrate = bitrate;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        jp.co.solvodor.data.model.Bitrate2d bitrate = this.bitrate;
        // Example: only setVisible ran, so dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero and the
        // image visibility is recomputed, while 0x1 & 0x6 is zero and both texts are left alone.
        long visibleDirtyFlags = dirtyFlags & 0x5L;
        int visibleViewVISIBLEViewINVISIBLE = 0;

        if (visibleDirtyFlags != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag hides the image as
                // INVISIBLE, which keeps its space. A true value leaves the default 0, which is
                // View.VISIBLE.
                boolean visibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if (visibleDirtyFlags != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (!visibleUnboxed) {
                    visibleViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
        }
        long bitrateDirtyFlags = dirtyFlags & 0x6L;
        java.lang.String bitrateText = null;
        java.lang.String bitrateTextSecond;
        // A null bitrate leaves both strings null, so the text views are cleared rather than
        // keeping the previous row's values.
        if (bitrateDirtyFlags != 0 && bitrate != null) {
            bitrateTextSecond = bitrate.getTextSecond();
            bitrateText = bitrate.getText();
        } else {
            bitrateTextSecond = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(visibleViewVISIBLEViewINVISIBLE);
        }
        if (bitrateDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, bitrateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, bitrateTextSecond);
        }
    }
}
