/*
 * Binds a batter-results screen to its view model: while the view model's loading LiveData holds
 * true the list is hidden and the title text is shown, and otherwise the reverse. Setting the view
 * model, or a change in the observed LiveData, marks bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads the LiveData,
 * re-registers the observer and applies both visibilities. The swipe refresh layout is only
 * located and untagged here; nothing is bound to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel;
import jp.co.solvodor.utils.SingleEventLiveData;

public class BatterResultsBinding2 extends BatterResultsBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Pending rebind bits: 0x1 viewModel loading data, 0x2 viewModel, 0x4 full rebind.
    private long dirtyFlags = -1;

    public BatterResultsBinding2(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        // mapBindings fills a three-slot array from the layout's binding tags. With no included
        // layouts and no id map, only tagged views are found, in the slot order the private
        // constructor casts them from.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private BatterResultsBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        // The local field count is 1 because exactly one observable is tracked: the loading
        // LiveData in slot 0.
        super(_bindingComponent, root, 1

                , (androidx.recyclerview.widget.RecyclerView) bindings[1]

                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]

        );

        // Binding tags are needed only for the mapping pass, so they are cleared from each
        // captured view.
        this.recyclerView.setTag(null);

        this.refreshLayout.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // This assigns rather than ORs, because the full-rebind bit 0x4 already falls inside
            // every mask executeBindings tests, so earlier bits add nothing.
            dirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Only variable id 14 is routed to setViewModel. Any other id returns false, telling the
        // caller this layout does not take it.
        if (14 == variableId) {

            setViewModel((BatterResultsViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setViewModel(@Nullable BatterResultsViewModel ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {

            dirtyFlags |= 0x2L;

        }

        // Listeners are notified of property 14 before the rebind is scheduled; the new model
        // reaches the views only when executeBindings runs.
        notifyPropertyChanged(14);

        super.requestRebind();

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        int recyclerViewVisibility = 0;

        int titleTextVisibility = 0;

        boolean vmLoadingValue = false;

        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;

        BatterResultsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData is fetched again on every pass and re-registered in slot 0, so swapping
            // view models moves the observer to the new model's LiveData. A null model passes null
            // instead.
            if (viewModel != null) { vmLoading = viewModel.getLoading3(); }

            updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) vmLoading);

            // safeUnbox turns a null value into false, so having no view model, no LiveData or an
            // unset value all count as not loading.
            vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);

            if ((dirtyFlags & 0x7L) != 0) {

                if(vmLoadingValue) {

                    dirtyFlags |= 0x10L;

                    dirtyFlags |= 0x40L;

                }

                else {

                    dirtyFlags |= 0x8L;

                    dirtyFlags |= 0x20L;

                }

            }

            // Example: loading true makes the list GONE and the title VISIBLE; false or null makes
            // the list VISIBLE and the title GONE.
            recyclerViewVisibility = vmLoadingValue ? android.view.View.GONE : android.view.View.VISIBLE;

            titleTextVisibility = vmLoadingValue ? android.view.View.VISIBLE : android.view.View.GONE;

        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);

            this.titleText.setVisibility(titleTextVisibility);

        }

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0 :

                // Local field 0 is the loading LiveData registered in executeBindings; no other
                // slot is observed.
                return onChangeVmLoading((SingleEventLiveData<java.lang.Boolean>) object, fieldId);

        }

        return false;

    }

    private boolean onChangeVmLoading(SingleEventLiveData<java.lang.Boolean> VmLoading, int fieldId) {

        switch (fieldId) {

            // Field id 0 means the whole value changed. It sets bit 0x1 and returns true, so the
            // base binding schedules a rebind.
            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

}
