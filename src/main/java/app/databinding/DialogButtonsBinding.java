/*
 * Binds three optional strings to a button and two text views inside a constraint layout. Each
 * setter stores its value in a superclass field, ORs one bit into mDirtyFlags, notifies listeners
 * and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * updates only the views whose bit, or the full-rebind bit, is set. The subtitle and detail views
 * are hidden when their string is null or empty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogButtonsBinding extends ActionButtonsBinding  {

    /**
     * There are no included layouts and no views looked up by id alone, so mapBindings finds every
     * view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0x1: subtitle, bit 0x2: detail, bit 0x4: buttonText, bit 0x8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns a four-slot view array. The private
     * constructor casts slots 1 to 3 into the superclass fields and keeps slot 0 as the root
     * layout.
     */
    public DialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped; setRootTag then records this binding
        // on the root view.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.primaryTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills every view even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * An unknown id returns false, so the caller can tell this layout lacks that variable. A value
     * of another type fails the String cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setTertiaryText((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTertiaryText(@Nullable java.lang.String subtitle) {
        // The subtitle is kept in the mTertiaryText field, and executeBindings reads it back from
        // there.
        this.mTertiaryText = subtitle;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A set that races with a rebind is therefore either picked up now or left for the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.String detail) {
        // The detail is kept in mPrimaryText.
        this.mPrimaryText = detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String buttonText) {
        // The button text is kept in mSecondaryText.
        this.mSecondaryText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags together means a setter called during the view updates
        // below marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.mTertiaryText;
        java.lang.String detail = this.mPrimaryText;
        java.lang.String buttonText = this.mSecondaryText;
        boolean subtitleEmpty = false;
        boolean detailEmpty = false;

        int detailVisibility = 0;
        int subtitleVisibility = 0;

        // 0x9 is the subtitle bit or the full-rebind bit. Example: after setTertiaryText(null),
        // TextUtils.isEmpty(null) is true, so the title view gets null text and GONE. With "Live"
        // the view gets that text and becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                subtitleEmpty = android.text.TextUtils.isEmpty(subtitle);
            if((dirtyFlags & 0x9L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // an empty subtitle is hidden
                subtitleVisibility = ((subtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                detailEmpty = android.text.TextUtils.isEmpty(detail);
            if((dirtyFlags & 0xaL) != 0) {
                if(detailEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // an empty detail is hidden
                detailVisibility = ((detailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc covers a button-text change or a full rebind; this code never changes the button's
        // visibility, even for an empty string.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
            this.titleText.setVisibility(subtitleVisibility);
        }
        // 0xa covers a detail change or a full rebind, so the detail view keeps its old text and
        // visibility when only the subtitle changed.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, detail);
            this.primaryTextView.setVisibility(detailVisibility);
        }
    }
}
