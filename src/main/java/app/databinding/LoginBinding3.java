/*
 * Binds a login selection layout that embeds an included layout at slot 1, bound as a
 * LinearLayoutBinding, and maps four more views by id; the view model is stored but drives no
 * view. The included binding is local field 0: setContainedBinding links it to this binding so its
 * changes arrive through onFieldChange, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to it. Every pass here clears this binding's flags, then runs
 * the included binding's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.solvodor.ui.screen.login.LoginViewModel;
import jp.softbank.mb.baseball.R;

/**
 * The login selection screen (fragment_login_selection): back button, the team-ID, title and
 * portal-ID texts, and the included Google sign-in block. The view model is held but binds no
 * view.
 */
public class LoginBinding3 extends LoginBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the six slots; for the view in slot 0 the include fills slot 1 with a binding
        // of the item_login_google layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_login_google"}, new int[]{1}, new int[]{R.layout.item_login_google});
        // The four directly found views take slots 2 to 5, so mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txt_login_hawks, 3);
        sViewsWithIds.put(R.id.txt_login_title, 4);
        sViewsWithIds.put(R.id.txt_login_yahoo, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LoginBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the included binding; super takes the back image (2),
        // the included binding (1), then texts 3, 4 and 5.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (LinearLayoutBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Must follow super, which assigns headerBinding; it is registered as local field 0 so its
        // changes reach onFieldChange.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit; the included binding is invalidated too so a full
            // rebind reaches it.
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted; other ids return false and change nothing.
        if (14 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, the included binding.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((LinearLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(LinearLayoutBinding HeaderBinding, int fieldId) {
        // fieldId 0 raises bit 0x1, and returning true asks the base class for a rebind.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included binding's own pending pass executes
        // within this one.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
