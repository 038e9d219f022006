/*
 * Concrete binding for a screen whose root ConstraintLayout holds a fragment container, a
 * test-label row with its text, and a bottom navigation bar. The views are located by resource id
 * through a static table and handed to the base class. No observable is registered, so the flags
 * only record whether a full rebind is pending, and executeBindings clears them without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.solvodor.ui.screen.main.MainViewModel;
import jp.softbank.mb.baseball.R;

public class MainScreenBinding extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by resource id, while slot 0 is kept for the root, so mapBindings
        // is asked for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.layoutTestLabel, 2);
        sViewsWithIds.put(R.id.textTestLabel, 3);
        sViewsWithIds.put(R.id.bottomNavigation, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;
    public MainScreenBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local fields: this binding registers no observables, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[4]
            , (LinearLayout) bindings[2]
            , (FragmentContainerView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // The root arrives as slot 0 of the mapped array and is untagged like the other views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 14: variable id of the view model
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model in the inherited field; executeBindings reads no variables, so nothing
     * is marked dirty and no rebind is requested.
     */
    public void setViewModel(@Nullable final MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock; with nothing to bind, clearing them is
            // what makes hasPendingBindings return false after a pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
