/*
 * Binds the standings screen. A progress bar follows the view model's loading LiveData, while the
 * standings list and the empty-state text follow loading5, with one shown and the other hidden.
 * setViewModel, a LiveData change reported through onFieldChange, and invalidateAll each set a bit
 * in mDirtyFlags and lead to a rebind. executeBindings snapshots and clears the bits, then runs
 * only the branches whose mask matches. Slot 0 holds the loading registration and slot 1 the
 * loading5 one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StandingsFragmentBindingImpl extends StandingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot is filled from binding tags: refresh layout 0, list 1, empty
        // text 2, progress bar 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public StandingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StandingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots used by updateLiveDataRegistration(0, ...) and
        // (1, ...).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.standingsList.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit, part of both the 0xd and 0xe masks, so the first pass
                // updates all three views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the view model variable
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.data.standings.StandingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.data.standings.StandingsViewModel ViewModel) {
        // The next pass reads this field, so it must be set before the rebind is requested.
        this.standingsViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model itself as changed. It lies in both masks, so both LiveData are
            // read again and re-registered against the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the registrations in executeBindings: 0 for loading and 1 for the
        // second LiveData.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRefreshingChanged((jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandingsViewModelLoading, int fieldId) {
        // 0 means the observable itself changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 marks loading as changed, and returning true tells the base class to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean> StandingsViewModelRefreshing, int fieldId) {
        // A change in slot 1 sets 0x2, which only the 0xe mask covers, so only the list and the
        // empty text are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so bits set during the pass start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int standingsViewModelLoading5ViewVISIBLEViewGONE = 0;
        int standingsViewModelLoadingBooleanViewVISIBLEViewGONE = 0;
        // One result per view visibility; the list and the empty text take opposite values of the
        // same loading5 flag.
        int standingsViewModelLoading5ViewGONEViewVISIBLE = 0;
        jp.co.solvodor.ui.screen.data.standings.StandingsViewModel standingsViewModel = this.standingsViewModel;
        java.lang.Boolean standingsViewModelLoading5Value = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> standingsViewModelLoading5 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> standingsViewModelLoading = null;
        boolean standingsViewModelLoading5ValueBoolean = false;
        java.lang.Boolean standingsViewModelLoadingValue = null;
        boolean standingsViewModelLoadingValueBoolean = false;

        // 0xf matches any of the four input bits; the inner masks then pick which LiveData to
        // read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = loading 0x1 | model 0x4 | all 0x8, which are the inputs of the progress bar.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (standingsViewModel != null) {
                        // read standingsViewModel.loading
                        standingsViewModelLoading = standingsViewModel.getLoading();
                    }
                    // Registering a null LiveData, as happens when the model is null, removes the
                    // previous observer from slot 0.
                    updateLiveDataRegistration(0, standingsViewModelLoading);


                    if (standingsViewModelLoading != null) {
                        // read standingsViewModel.loading.getValue()
                        standingsViewModelLoadingValue = standingsViewModelLoading.getValue();
                    }


                    // read safe_unbox(standingsViewModel.loading.getValue())
                    standingsViewModelLoadingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(standingsViewModelLoadingValue);
                if((dirtyFlags & 0xdL) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value hides the progress bar.
                    if(standingsViewModelLoadingValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safe_unbox(standingsViewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    standingsViewModelLoadingBooleanViewVISIBLEViewGONE = ((standingsViewModelLoadingValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe = loading5 0x2 | model 0x4 | all 0x8, which are the inputs of the list and the
            // empty text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (standingsViewModel != null) {
                        // read standingsViewModel.loading5
                        standingsViewModelLoading5 = standingsViewModel.getLoading5();
                    }
                    // The same re-registration for slot 1: a new model's loading5 replaces the old
                    // one as the observed LiveData.
                    updateLiveDataRegistration(1, standingsViewModelLoading5);


                    if (standingsViewModelLoading5 != null) {
                        // read standingsViewModel.loading5.getValue()
                        standingsViewModelLoading5Value = standingsViewModelLoading5.getValue();
                    }


                    // read safe_unbox(standingsViewModel.loading5.getValue())
                    standingsViewModelLoading5ValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(standingsViewModelLoading5Value);
                if((dirtyFlags & 0xeL) != 0) {
                    if(standingsViewModelLoading5ValueBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safe_unbox(standingsViewModel.loading5.getValue()) ? View.VISIBLE : View.GONE
                    standingsViewModelLoading5ViewVISIBLEViewGONE = ((standingsViewModelLoading5ValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safe_unbox(standingsViewModel.loading5.getValue()) ? View.GONE : View.VISIBLE
                    standingsViewModelLoading5ViewGONEViewVISIBLE = ((standingsViewModelLoading5ValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a loading change sets only 0x1, so this runs while the 0xe block below is
            // skipped, leaving the list untouched.
            this.progressBar.setVisibility(standingsViewModelLoadingBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: loading5 holding true gives the list GONE and the empty text VISIBLE; false
            // or null gives the list VISIBLE and the empty text GONE.
            this.standingsList.setVisibility(standingsViewModelLoading5ViewGONEViewVISIBLE);
            this.emptyText.setVisibility(standingsViewModelLoading5ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standingsViewModel.loading
        flag 1 (0x2L): standingsViewModel.loading5
        flag 2 (0x4L): standingsViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safe_unbox(standingsViewModel.loading5.getValue()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): safe_unbox(standingsViewModel.loading5.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safe_unbox(standingsViewModel.loading.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safe_unbox(standingsViewModel.loading.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safe_unbox(standingsViewModel.loading5.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): safe_unbox(standingsViewModel.loading5.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
