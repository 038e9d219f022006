/*
 * Binds a video list screen's views to a VideosViewModel. Five LiveData sources sit at local field
 * ids 0–4 with dirty bits 0x1–0x10. Bit 0x20 marks a new view model and 0x40 a full invalidation.
 * Change callbacks only set bits under the instance lock; executeBindings then takes and clears
 * them, re-reads and re-registers the sources whose bits are set, and applies visibilities, the
 * refresh state, the load-more indicator and the scroll listener. The scroll listener is not
 * observed; it is read only when the view model is replaced or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.solvodor.data.model.ItemChooseType;
import jp.co.solvodor.ui.screen.video.VideosViewModel;
import jp.co.solvodor.ui.widgets.EndlessScrollListener;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

public class VideosBinding2 extends VideosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four id-only views get slots 7–10, which are passed
        // to the superclass but never bound here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bar, 7);
        sViewsWithIds.put(R.id.image_back, 8);
        sViewsWithIds.put(androidx.media.R.id.title, 9);
        sViewsWithIds.put(R.id.image_filter, 10);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public VideosBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array mapBindings fills from the root view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideosBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable field ids (0–4) the base class keeps listeners
        // for. Each cast must match the view at its slot.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.imageButton.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view starts from the view model's values, or from
        // null defaults if none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests (0x7f, 0x61, 0x60, 0x62, 0x64, 0x68,
                // 0x70), so assigning it alone forces every read.
                mDirtyFlags = 0x40L;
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
        // 14 is the viewModel variable id. Any other id returns false to tell the caller this
        // layout lacks that variable.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.video.VideosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.video.VideosViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new view model re-reads each source and moves each
            // observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n must stay aligned with updateLiveDataRegistration slot n and dirty bit 1<<n; for
        // example, slot 3 (empty flag) maps to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseType((androidx.lifecycle.LiveData<jp.co.solvodor.data.model.ItemChooseType>) object, fieldId);
            case 1 :
                return onChangeRefreshFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBusyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSeeMoreFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole value changed, marks the bit and returns true to request a
     * rebind. Every handler below follows the same rule.
     */
    private boolean onChangeChooseType(androidx.lifecycle.LiveData<jp.co.solvodor.data.model.ItemChooseType> ViewModelChooseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBusyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeMoreFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeeMoreFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes arriving mid-pass are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideosViewModel viewModel = this.viewModel;
        EndlessScrollListener viewModelOnScrollListener = null;
        Boolean viewModelRefreshFlagGetValue = null;
        Boolean viewModelSeeMoreFlagGetValue = null;
        int menuButtonVisibility = 0;
        int progressVisibility = 0;
        int textEmptyVisibility = 0;

        // 0x7f covers every bit this class stores, 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is full invalidation plus view model plus slot 0. Example: only the choose type
            // changed gives dirty bits of 0x1, and 0x1 & 0x61 is non-zero.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<ItemChooseType> viewModelChooseType = null;
                if (viewModel != null) {
                    // read viewModel.chooseType
                    viewModelChooseType = viewModel.getChooseTypeLiveData();
                }
                updateLiveDataRegistration(0, viewModelChooseType);
                ItemChooseType viewModelChooseTypeValue = null;
                if (viewModelChooseType != null) {
                    viewModelChooseTypeValue = viewModelChooseType.getValue();
                }
                // The menu button is visible only when a value is present and its getId() is
                // non-null. A null value, a missing view model or a null id all give GONE.
                boolean viewModelChooseTypeHasId = viewModelChooseTypeValue != null && viewModelChooseTypeValue.getId() != null;
                if (viewModelChooseTypeHasId) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                menuButtonVisibility = viewModelChooseTypeHasId ? View.VISIBLE : View.GONE;
            }
            // The listener is not LiveData. A new listener inside the same view model reaches the
            // recycler view only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.onScrollListener
                viewModelOnScrollListener = viewModel.getLoadMoreListener();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelRefreshFlag = null;
                if (viewModel != null) {
                    // read viewModel.refreshFlag
                    viewModelRefreshFlag = viewModel.getRefreshing();
                }
                // Passing null drops the previous observer for slot 1, so clearing the view model
                // stops refresh updates.
                updateLiveDataRegistration(1, viewModelRefreshFlag);
                if (viewModelRefreshFlag != null) {
                    // Kept as a nullable Boolean and handed as is to setIsRefreshing, so null
                    // reaches the adapter when there is no source or value.
                    viewModelRefreshFlagGetValue = viewModelRefreshFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelBusyFlag = null;
                if (viewModel != null) {
                    // read viewModel.busyFlag
                    viewModelBusyFlag = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelBusyFlag);
                // safeUnbox maps null to false, so the loading bar is GONE until the flag is
                // explicitly true.
                boolean viewModelBusyFlagGetValue = ViewDataBinding.safeUnbox(viewModelBusyFlag != null ? viewModelBusyFlag.getValue() : null);
                if (viewModelBusyFlagGetValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                progressVisibility = viewModelBusyFlagGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelEmptyFlag = null;
                if (viewModel != null) {
                    // read viewModel.emptyFlag
                    viewModelEmptyFlag = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(3, viewModelEmptyFlag);
                // The empty flag controls titleText's visibility; null counts as false and hides
                // it.
                boolean viewModelEmptyFlagGetValue = ViewDataBinding.safeUnbox(viewModelEmptyFlag != null ? viewModelEmptyFlag.getValue() : null);
                if (viewModelEmptyFlagGetValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                textEmptyVisibility = viewModelEmptyFlagGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> viewModelSeeMoreFlag = null;
                if (viewModel != null) {
                    // read viewModel.seeMoreFlag
                    viewModelSeeMoreFlag = viewModel.getLoadingMore();
                }
                updateLiveDataRegistration(4, viewModelSeeMoreFlag);
                if (viewModelSeeMoreFlag != null) {
                    // Like the refresh value, this stays a nullable Boolean for setLoadingVisible.
                    viewModelSeeMoreFlagGetValue = viewModelSeeMoreFlag.getValue();
                }
            }
        }
        // Each view is written under the mask its value was read under, so unchanged inputs leave
        // the view as it is.
        if ((dirtyFlags & 0x61L) != 0) {
            this.imageButton.setVisibility(menuButtonVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.loadingProgressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // progressBar follows the load-more flag, while loadingProgressBar above follows the
            // busy flag.
            BindingAdapters.setLoadingVisible(this.progressBar, viewModelSeeMoreFlagGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Reached only on bit 0x20 or 0x40. With no view model, a null listener is passed to
            // the recycler view.
            BindingAdapters.setOnScrollListener(this.recyclerView, viewModelOnScrollListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The refresh state is applied through BindingAdapters rather than set directly on the
            // SwipeRefreshLayout.
            BindingAdapters.setIsRefreshing(this.refreshLayout, viewModelRefreshFlagGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.titleText.setVisibility(textEmptyVisibility);
        }
    }
}
