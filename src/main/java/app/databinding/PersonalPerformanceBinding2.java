/*
 * Binds a layout made of a tab background view, a TabLayout and a ViewPager2 under a root
 * ConstraintLayout, with no bound expressions. setViewModel only stores the view model in the
 * superclass field; it sets no dirty bit and requests no rebind. executeBindings just resets the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel;
import jp.softbank.mb.baseball.R;

public class PersonalPerformanceBinding2 extends PersonalPerformanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets it to 2; the first pass then clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBackground, 1);
        sViewsWithIds.put(R.id.tabPersonalPerformance, 2);
        sViewsWithIds.put(R.id.vpPersonalPerformance, 3);
    }

    public PersonalPerformanceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 1 to 3 are looked up by id from sViewsWithIds, and slot 0 is the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private PersonalPerformanceBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(view);
        invalidateAll();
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable PersonalPerformanceViewModel ViewModel) {
        // No dirty bit or notifyPropertyChanged follows, so assigning the view model triggers no
        // pass and no change notification.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 routes to setViewModel; any other id returns false.
        if (14 == variableId) {
            setViewModel((PersonalPerformanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so the pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
