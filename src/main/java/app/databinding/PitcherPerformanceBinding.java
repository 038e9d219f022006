/*
 * Binds a pitcher-performance view model to a swipe-refresh root, a team filter list and a title
 * text, and shows one or the other depending on the model's loading LiveData. setViewModel sets
 * bit 0x2 and requests a rebind. executeBindings then fetches the LiveData, registers it as
 * observed local field 0 and reads its value. When that value changes, onFieldChange routes to
 * onLoadingChanged, which sets bit 0x1, so the next pass rereads it. invalidateAll's 0x4 bit and
 * the other two bits all fall in the 0x7 mask, so any change recomputes both visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PitcherPerformanceBinding extends PitcherPerformanceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX = null;

    // 0x1: viewModel.loading, 0x2: viewModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public PitcherPerformanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_INDEX));
    }

    private PitcherPerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the loading LiveData, at index 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.teamFilter.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in the 0x7 mask, so a full invalidation also registers the LiveData
            // on the first bind.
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
        // Only id 14 is accepted; other ids return false.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Swapping the view model marks it dirty so the next pass registers the new model's
            // LiveData in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered field; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean> LoadingChanged, int fieldId) {
        // Only a change to the observed value itself (fieldId 0) marks the binding dirty;
        // returning true tells the base class to schedule a rebind.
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean loadingFalseJavaLangBooleanTrue = false;
        jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel viewModel = this.viewModel;
        int textTitleTextVISIBLE = 0;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, and registering null drops any
                // earlier observation at index 0.
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading2();
                }
                // The LiveData is observed only while the binding has a lifecycle owner; its
                // changes then arrive through onFieldChange with index 0.
                updateLiveDataRegistration(0, viewModelLoading);


                // read safeUnbox(viewModel.loading.getValue())
                loadingFalseJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(loadingFalseJavaLangBooleanTrue) {
                            // The 0x10/0x40 and 0x8/0x20 pairs mark the branch taken; no later
                            // check reads them.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read loading ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((loadingFalseJavaLangBooleanTrue) ? (View.GONE) : (View.VISIBLE));
                // read loading ? View.VISIBLE : View.GONE
                textTitleTextVISIBLE = ((loadingFalseJavaLangBooleanTrue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value named for a recycler view is applied to teamFilter, and the title gets the
            // opposite visibility.
            this.teamFilter.setVisibility(recyclerViewVisibility);
            this.titleText.setVisibility(textTitleTextVISIBLE);
        }
    }
}
