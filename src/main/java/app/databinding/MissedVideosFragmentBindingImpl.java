/*
 * Keeps a MissedVideosViewModel and the screen's views in step. setViewModel stores the model and
 * sets flag 0x20. Five LiveData taken from the model are registered under local field ids 0–4, and
 * a change on one reaches onFieldChange, which sets that field's own flag (0x1–0x10).
 * executeBindings takes and clears the flags under the instance lock, re-reads only the model
 * values whose flags are set, re-registers their LiveData and then updates only the views
 * depending on them. invalidateAll sets 0x40, which each mask in executeBindings includes, so it
 * forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.data.model.ItemChooseType;
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel;
import jp.co.solvodor.ui.widgets.EndlessScrollListener;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

public class MissedVideosFragmentBindingImpl extends MissedVideosFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 7–10 are found by id; slots 0–6 are the root and the views carrying binding
    // expressions, which mapBindings locates through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top_bar, 7);
    sViewsWithIds.put(R.id.image_back, 8);
    sViewsWithIds.put(R.id.image_filter, 9);
    sViewsWithIds.put(androidx.media.R.id.title, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public MissedVideosFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root at 0, six bound views at 1–6 and the four id-mapped views at 7–10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MissedVideosFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange; the
    // casts must follow the superclass parameter order.
    super(bindingComponent, root, 5
, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
, (android.widget.ProgressBar) bindings[6]
, (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
, (androidx.recyclerview.widget.RecyclerView) bindings[3]
, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
, (android.view.View) bindings[7]
);
    // Each bound view's tag is cleared after mapping, since the tag served to locate the view in
    // mapBindings.
    this.closeImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.loadingProgress.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x40 so the first executeBindings runs every
    // branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * True while any flag set by a setter, a LiveData change or invalidateAll has not yet been
   * consumed by executeBindings.
   */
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
    // Only id 14 maps to a variable here; the return value tells the caller whether the variable
    // belongs to this layout.
    if (14 == variableId) {
      setViewModel((MissedVideosViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MissedVideosViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Every mask in executeBindings includes 0x20, so a new model, or null, re-reads all five
      // LiveData and the load-more listener.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the LiveData was registered under in executeBindings: 0
    // selectedFilter, 1 refreshing, 2 loadingMore, 3 the empty state, 4 isLoading; each cast
    // matches the getter whose result is registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeItemChooseType((LiveData<ItemChooseType>) object, fieldId);
      case 1 :
        return onChangeIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeIsEmpty((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeIsError((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Flag 0x1 matches only the 0x61 branches, which recompute closeImage's visibility.
   */
  private boolean onChangeItemChooseType(LiveData<ItemChooseType> LiveData, int fieldId) {
    // A LiveData reports its changes with fieldId 0, so only that id marks the flag; returning
    // true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flag 0x2 matches only the 0x62 branches: refreshing is re-read and pushed to swipeRefresh.
   */
  private boolean onChangeIsRefreshing(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flag 0x4 matches only the 0x64 branches, which recompute progressBar's visibility.
   */
  private boolean onChangeIsLoading(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flag 0x8 matches only the 0x68 branches, which recompute titleText's visibility.
   */
  private boolean onChangeIsEmpty(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flag 0x10 matches only the 0x70 branches, which re-read isLoading for loadingProgress.
   */
  private boolean onChangeIsError(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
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
    // Copying and clearing in one locked step means a flag set during this pass survives for the
    // next rebind instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MissedVideosViewModel viewModel = this.viewModel;
    int viewModelSelectedFilterVisibility = 0;
    LiveData<ItemChooseType> viewModelSelectedFilter = null;
    int viewModelIsEmptyVisibility = 0;
    EndlessScrollListener viewModelLoadMoreListener = null;
    LiveData<Boolean> viewModelRefreshing = null;
    ItemChooseType viewModelSelectedFilterValue = null;
    int viewModelLoadingMoreVisibility = 0;
    Boolean viewModelRefreshingGetValue = null;
    LiveData<Boolean> viewModelLoadingMore = null;
    LiveData<Boolean> viewModelIsEmpty = null;
    boolean safeUnboxViewModelLoadingMoreGetValue = false;
    Boolean viewModelLoadingMoreGetValue = null;
    Boolean viewModelIsEmptyGetValue = null;
    boolean safeUnboxViewModelIsEmptyGetValue = false;
    Object viewModelSelectedFilterValueGetId = null;
    boolean viewModelSelectedFilterHasId = false;
    LiveData<Boolean> viewModelIsLoading = null;
    Boolean viewModelIsLoadingGetValue = null;

    // 0x7f covers all input flags 0–6; higher bits are only ever added to the local copy below.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Runs on a filter change, a new model or invalidateAll. Example: if selectedFilter's value
      // is null, or its id is null, viewModelSelectedFilterHasId is false and closeImage is set
      // GONE.
      if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
              // read viewModel.selectedFilter
              viewModelSelectedFilter = viewModel.getSelectedFilter();
            }
        // Re-registering on each pass moves the observer to whatever LiveData the model now
        // returns; with a null model the argument is null and slot 0 is left with no observed
        // LiveData.
        updateLiveDataRegistration(0, viewModelSelectedFilter);


            if (viewModelSelectedFilter != null) {
              // read viewModel.selectedFilter.getValue()
              viewModelSelectedFilterValue = viewModelSelectedFilter.getValue();
            }


            if (viewModelSelectedFilterValue != null) {
              // read viewModel.selectedFilter.getValue().getId()
              viewModelSelectedFilterValueGetId = viewModelSelectedFilterValue.getId();
            }


        // read (viewModel.selectedFilter.getValue().getId()) != (null)
        viewModelSelectedFilterHasId = viewModelSelectedFilterValueGetId != null;
        if((dirtyFlags & 0x61L) != 0) {
          if(viewModelSelectedFilterHasId) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }


        // read (viewModel.selectedFilter.getValue().getId()) != (null) ? View.VISIBLE : View.GONE
        viewModelSelectedFilterVisibility = ((viewModelSelectedFilterHasId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x60L) != 0) {



            // getLoadMoreListener returns a plain value, not LiveData, so it is re-read only when
            // the model changes or on invalidateAll (mask 0x60).
            if (viewModel != null) {
              // read viewModel.loadMoreListener
              viewModelLoadMoreListener = viewModel.getLoadMoreListener();
            }
      }
      if ((dirtyFlags & 0x62L) != 0) {



            if (viewModel != null) {
              // read viewModel.refreshing
              viewModelRefreshing = viewModel.getRefreshing();
            }
        updateLiveDataRegistration(1, viewModelRefreshing);


            if (viewModelRefreshing != null) {
              // read viewModel.refreshing.getValue()
              viewModelRefreshingGetValue = viewModelRefreshing.getValue();
            }
      }
      if ((dirtyFlags & 0x64L) != 0) {



            if (viewModel != null) {
              // read viewModel.loadingMore
              viewModelLoadingMore = viewModel.getLoadingMore();
            }
        updateLiveDataRegistration(2, viewModelLoadingMore);


            // If the LiveData or its value is null, safeUnbox below yields false and progressBar
            // becomes GONE.
            if (viewModelLoadingMore != null) {
              // read viewModel.loadingMore.getValue()
              viewModelLoadingMoreGetValue = viewModelLoadingMore.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMore.getValue())
            safeUnboxViewModelLoadingMoreGetValue = ViewDataBinding.safeUnbox(viewModelLoadingMoreGetValue);
        if((dirtyFlags & 0x64L) != 0) {
          if(safeUnboxViewModelLoadingMoreGetValue) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMore.getValue()) ? View.VISIBLE : View.GONE
        viewModelLoadingMoreVisibility = ((safeUnboxViewModelLoadingMoreGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x68L) != 0) {



            // The empty state comes from getEmptyState and drives titleText's visibility: true
            // shows it, while false or null hides it.
            if (viewModel != null) {
              // read viewModel.isEmpty
              viewModelIsEmpty = viewModel.getEmptyState();
            }
        updateLiveDataRegistration(3, viewModelIsEmpty);


            if (viewModelIsEmpty != null) {
              // read viewModel.isEmpty.getValue()
              viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
            safeUnboxViewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
        if((dirtyFlags & 0x68L) != 0) {
          if(safeUnboxViewModelIsEmptyGetValue) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsEmptyVisibility = ((safeUnboxViewModelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x70L) != 0) {



            // isLoading's Boolean goes to BindingAdapters.setIsLoading without unboxing, so it is
            // null when the model or the value is absent.
            if (viewModel != null) {
              // read viewModel.isLoading
              viewModelIsLoading = viewModel.getLoading();
            }
        updateLiveDataRegistration(4, viewModelIsLoading);


            if (viewModelIsLoading != null) {
              // read viewModel.isLoading.getValue()
              viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
      }
    }
    // Each view write uses the same mask as the read that produced its value. Example: after
    // isLoading changes, dirtyFlags is 0x10, only the 0x70 checks match, and only loadingProgress
    // is updated.
    if ((dirtyFlags & 0x61L) != 0) {

      this.closeImage.setVisibility(viewModelSelectedFilterVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      this.progressBar.setVisibility(viewModelLoadingMoreVisibility);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      BindingAdapters.setIsLoading(this.loadingProgress, viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      BindingAdapters.setOnScrollListener(this.recyclerView, viewModelLoadMoreListener);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      BindingAdapters.setIsRefreshing(this.swipeRefresh, viewModelRefreshingGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      this.titleText.setVisibility(viewModelIsEmptyVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.selectedFilter
      flag 1 (0x2L): viewModel.refreshing
      flag 2 (0x4L): viewModel.loadingMore
      flag 3 (0x8L): viewModel.isEmpty
      flag 4 (0x10L): viewModel.isLoading
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
      flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) is false
      flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) is true
      flag 9 (0x200L): (viewModel.selectedFilter.getValue().getId()) == (null)
      flag 10 (0x400L): (viewModel.selectedFilter.getValue().getId()) != (null)
      flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMore.getValue()) is false
      flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingMore.getValue()) is true
  flag mapping end*/
}
