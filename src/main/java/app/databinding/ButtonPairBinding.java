/*
 * Binds four nullable strings, held by DialogButtonsBaseBinding, to two AppCompatButtons and two
 * AppCompatTextViews under a ConstraintLayout root. Each setter stores its value, sets its own
 * dirty bit under the object lock, announces the change and requests a rebind. executeBindings
 * later takes and clears the bits and refreshes only the views whose bits are set. buttonText
 * drives textTop, the value from setDetail (kept in headline) drives buttonNegative, caption
 * drives textBottom and subtitle drives buttonPositive. invalidateAll sets bit 0x10, which all
 * four check masks (0x11, 0x12, 0x14, 0x18) contain, so it refreshes every view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPairBinding extends DialogButtonsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a five-slot array; both lookup tables are null, so only
     * views tagged for expressions are collected.
     */
    public ButtonPairBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        // Bit 0x8 is read only by the 0x18 check, which sets buttonPositive's text.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen together under the lock; a setter that runs after this snapshot
        // sets its bit again, so its change is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = this.buttonText;
        boolean buttonTextEmpty = false;
        int textTopVisibility = 0;
        java.lang.String detail = this.headline;
        int buttonNegativeVisibility = 0;
        java.lang.String subtitle = this.subtitle;
        boolean detailEmpty = false;
        java.lang.String caption = this.caption;
        boolean captionEmpty = false;
        int textBottomVisibility = 0;

        // Null and "" both count as empty: buttonText null gives GONE for textTop, while "OK"
        // gives VISIBLE and shows the text.
        if ((dirtyFlags & 0x11L) != 0) {

            // is empty buttonText
            buttonTextEmpty = TextUtils.isEmpty(buttonText);
            if((dirtyFlags & 0x11L) != 0) {
                if(buttonTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            textTopVisibility = ((buttonTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The detail value both fills buttonNegative and decides whether it shows; an empty detail
        // hides the button.
        if ((dirtyFlags & 0x12L) != 0) {

            // is empty detail
            detailEmpty = TextUtils.isEmpty(detail);
            if((dirtyFlags & 0x12L) != 0) {
                if(detailEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            buttonNegativeVisibility = ((detailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // is empty caption
            captionEmpty = TextUtils.isEmpty(caption);
            if((dirtyFlags & 0x14L) != 0) {
                if(captionEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            textBottomVisibility = ((captionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Subtitle only sets text and never changes visibility, so an empty subtitle leaves
        // buttonPositive visible with no label.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPositive, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonNegative, detail);
            this.buttonNegative.setVisibility(buttonNegativeVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTop, buttonText);
            this.textTop.setVisibility(textTopVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBottom, caption);
            this.textBottom.setVisibility(textBottomVisibility);
        }
    }

    @Override
    public void setDetail(@Nullable String detail) {
        this.headline = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.caption = caption;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter or invalidateAll has marked a bit that executeBindings has not yet
        // consumed.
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
            // Assigns rather than ORs; discarding other pending bits is harmless because 0x10
            // alone triggers every refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter, the same ids the setters announce; a value of
        // the wrong type throws ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setButtonText((String) variable);
        } else if (8 == variableId) {
            setDetail((String) variable);
        } else if (13 == variableId) {
            setCaption((String) variable);
        } else if (1 == variableId){
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        // Clears the tags mapBindings used to find these views.
        this.buttonPositive.setTag(null);
        this.buttonNegative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTop.setTag(null);
        this.textBottom.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all four views.
        invalidateAll();
    }

}
