/*
 * Binds one row of a bitrate list. setBitrate stores the Bitrate, sets dirty bit 0x1 and requests
 * a rebind; executeBindings then writes the value of the bitrate's type into the text view. The
 * play button is only handed to the superclass, and no click is wired here. invalidateAll sets the
 * full-rebind bit 0x2, so the first pass also runs the text binding, which sets null text while no
 * bitrate is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Bitrate;
import jp.softbank.mb.baseball.R;

/**
 * item_bitrate: one bitrate of the angle player's list; its type's label is bound into the text.
 */
public class BitrateItemBinding extends BitrateBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the text and slot 2 the play button, and the superclass constructor takes them
        // in the reverse order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bitrate_text, 1);
        sViewsWithIds.put(R.id.play_button, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BitrateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BitrateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            setBitrate((Bitrate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBitrate(@Nullable Bitrate bitrate) {
        this.bitrate = bitrate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets a new bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitrate bitrate = this.bitrate;
        java.lang.String label = null;
        // Example: after setBitrate(b) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the label
        // is read from b's type; a null bitrate leaves the label null.
        if ((dirtyFlags & 0x3L) != 0 && bitrate != null) {
            label = bitrate.getBitrateType().getValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bitrateText, label);
        }
    }
}
