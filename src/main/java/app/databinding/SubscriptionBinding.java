/*
 * Binds a subscription screen's single dynamic text view to a message LiveData on its view model.
 * The view shows the message, and is removed from layout while the message is null. setViewModel
 * sets bit 0x2, a change in the registered LiveData arrives as local field 0 in onFieldChange and
 * sets 0x1, and invalidateAll sets 0x4. Any of these makes executeBindings read the LiveData from
 * the model again, register it again and rewrite both the text and the visibility. The close
 * image, terms text, note dots and note texts carry no expressions and are only mapped by id into
 * the base class fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class SubscriptionBinding extends BaseSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views fill slots 2 to 14. Slot 1, the message text, is the only view
        // besides the root that is bound to an expression.
        sViewsWithIds.put(R.id.imageClose, 2);
        sViewsWithIds.put(R.id.term_of_use, 3);
        sViewsWithIds.put(R.id.image_view_dot, 4);
        sViewsWithIds.put(R.id.txt_notes_content, 5);
        sViewsWithIds.put(R.id.image_view_dot_1, 6);
        sViewsWithIds.put(R.id.txt_notes_content_1, 7);
        sViewsWithIds.put(R.id.image_view_dot_2, 8);
        sViewsWithIds.put(R.id.txt_notes_content_2, 9);
        sViewsWithIds.put(R.id.image_view_dot_3, 10);
        sViewsWithIds.put(R.id.txt_notes_content_3, 11);
        sViewsWithIds.put(R.id.txt_specified_commercial_transactions, 12);
        sViewsWithIds.put(R.id.txt_privacy_policy_sub, 13);
        sViewsWithIds.put(R.id.txt_app_privacy_policy_sub, 14);
    }

    /**
     * Taken from slot 0. It is held only so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty bits: 0x1 message text, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public SubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots: the root, the message text and the 13 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable local field, the message LiveData at id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
        this.textView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit, which the 0x7 mask in executeBindings
            // includes.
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
        // Only id 14, the view model, can be set. Any other id returns false.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration. Any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData, int fieldId) {
        // Only fieldId 0 sets the message bit. Other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextLiveData = null;
        jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel viewModel = this.viewModel;
        boolean viewModelTextLiveDataGetValueJavaLangObjectNull = false;
        int viewModelTextLiveDataGetValueJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // 0x7 is all three bits in one mask, so a model swap, a message change and a full rebind
        // each repeat the whole read-and-write.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelTextLiveData = viewModel.getMessageLiveData();
                }
                // Registering on each pass follows the current model's LiveData. A null model
                // registers null and stops observing the previous one.
                updateLiveDataRegistration(0, viewModelTextLiveData);

                if (viewModelTextLiveData != null) {
                    viewModelTextLiveDataGetValue = viewModelTextLiveData.getValue();
                }

                // Only null hides the view. An empty string is not null, so it leaves the view
                // VISIBLE with empty text, while null makes it GONE with the text cleared.
                viewModelTextLiveDataGetValueJavaLangObjectNull = (viewModelTextLiveDataGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTextLiveDataGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // hide the text when there is no message
                viewModelTextLiveDataGetValueJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelTextLiveDataGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Text and visibility are written in the same block, so a hidden view is also cleared
            // of its previous message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextLiveDataGetValue);
            this.textView.setVisibility(viewModelTextLiveDataGetValueJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
}
