package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds four string variables to three labels and a button. Nothing is observed, so changes arrive
 * only through the setters.
 */
public class InfoBlockBinding extends InfoBlockBindingBase {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 16.
     */
    private long dirtyFlags = -1;

    public InfoBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views fill slots 0 to 4, and none is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private InfoBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.button.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.secondLabelView.setTag(null);
        this.firstLabelView.setTag(null);
        this.thirdLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask below (0x11, 0x12, 0x14, 0x18), so one pass rebinds all four
            // views.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a setter called during binding leaves its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String firstLabel = this.firstLabel;
        String secondLabel = this.secondLabel;
        String thirdLabel = this.thirdLabel;
        String buttonText = this.buttonText;
        // Each label is hidden (GONE) while its text is empty.
        long firstLabelFlags = dirtyFlags & 0x11L;
        int thirdVisibility = 0;
        int firstVisibility;
        if (firstLabelFlags != 0L) {
            // TextUtils.isEmpty treats null and zero-length text alike, so a null label is hidden
            // too.
            boolean empty = TextUtils.isEmpty(firstLabel);
            if (firstLabelFlags != 0L) {
                // 128 and 256, like the other high bits below, only record the branch taken and
                // are not read afterwards.
                dirtyFlags |= empty ? 256L : 128L;
            }
            if (empty) {
                firstVisibility = 8;
            } else {
                firstVisibility = 0;
            }
        } else {
            firstVisibility = 0;
        }
        long secondLabelFlags = dirtyFlags & 0x12L;
        int secondVisibility;
        if (secondLabelFlags != 0L) {
            boolean empty = TextUtils.isEmpty(secondLabel);
            if (secondLabelFlags != 0L) {
                dirtyFlags |= empty ? 1024L : 512L;
            }
            secondVisibility = empty ? 8 : 0;
        } else {
            secondVisibility = 0;
        }
        long thirdLabelFlags = dirtyFlags & 0x14L;
        if (thirdLabelFlags != 0L) {
            boolean empty = TextUtils.isEmpty(thirdLabel);
            if (thirdLabelFlags != 0L) {
                dirtyFlags |= empty ? 64L : 32L;
            }
            thirdVisibility = empty ? 8 : 0;
        }
        // 0x18 is the button text bit 8 plus the invalidate bit 16.
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.secondLabelView, secondLabel);
            this.secondLabelView.setVisibility(secondVisibility);
        }
        if ((0x11L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabelView, firstLabel);
            this.firstLabelView.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdLabelView, thirdLabel);
            this.thirdLabelView.setVisibility(thirdVisibility);
        }
    }

    /**
     * Bit 1 limits the next pass to the first label. The other setters use bits 2, 4 and 8 the
     * same way.
     */
    public void setFirstLabel(@Nullable String firstLabel) {
        this.firstLabel = firstLabel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setSecondLabel(@Nullable String secondLabel) {
        this.secondLabel = secondLabel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setThirdLabel(@Nullable String thirdLabel) {
        this.thirdLabel = thirdLabel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 7, 12, 13 and 11 map to the first, second and third label and the button text. Any
        // other id returns false.
        if (7 == variableId) {
            setFirstLabel((String) variable);
        } else if (12 == variableId) {
            setSecondLabel((String) variable);
        } else if (13 == variableId) {
            setThirdLabel((String) variable);
        } else if (11 != variableId) {
            return false;
        } else {
            setButtonText((String) variable);
        }
        return true;
    }
}
