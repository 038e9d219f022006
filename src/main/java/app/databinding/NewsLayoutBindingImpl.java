/*
 * Keeps the news screen in step with NewsViewModel: four LiveData values drive the refresh
 * spinner, the content loading bar, the load-more progress bar and headerText's visibility, and
 * the view model's load-more listener is attached to the list. setViewModel, invalidateAll and the
 * four LiveData callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then reads only the inputs behind the set bits and updates the matching views.
 * Bits 0x1 to 0x8 are refreshing, loadingMore, emptyState and loading, 0x10 is the view model and
 * 0x20 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import jp.co.solvodor.ui.screen.news.NewsViewModel;
import jp.co.solvodor.ui.widgets.EndlessScrollListener;
import jp.co.solvodor.utils.BindingAdapters;

public class NewsLayoutBindingImpl extends NewsLayoutBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray sparseIntArray;
  static {
    includedLayouts = null;
    sparseIntArray = new android.util.SparseIntArray();
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.view_top_bar, 6);
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.image_back, 7);
    sparseIntArray.put(androidx.media.R.id.title, 8);
  }

  public NewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseIntArray));
  }
  private NewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 counts the tracked LiveData, local ids 0 to 3, matching the cases of onFieldChange and
    // the ids given to updateLiveDataRegistration.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[6]
        );
    this.rootLayout.setTag(null);
    this.loadingProgress.setTag(null);
    this.contentLoading.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 on its own falls in every mask used in executeBindings (0x30, 0x31, 0x32, 0x34,
        // 0x38), so all five view updates run.
        mDirtyFlags = 0x20L;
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

  // 14 is the binding variable id of the view model
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setViewModel((NewsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NewsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every mask too, so a new view model re-reads all four LiveData, re-registers
      // their observers and re-attaches the scroll listener.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFirstFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onSecondFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onThirdFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onFourthFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FirstFlag, int fieldId) {
    // A notification counts only with fieldId 0; any other id returns false and marks nothing, and
    // the three handlers below apply the same check.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SecondFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onThirdFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ThirdFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onFourthFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FourthFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock lets LiveData updates that land mid-pass set new bits
      // for the next pass instead of being wiped.
      mDirtyFlags = 0;
    }
    LiveData<Boolean> refreshing = null;
    LiveData<Boolean> loadingMore = null;
    LiveData<Boolean> emptyState = null;
    LiveData<Boolean> loading = null;
    EndlessScrollListener loadMoreListener = null;
    Boolean refreshingGetValue = null;
    Boolean loadingGetValue = null;
    int loadingMoreVisibility = View.VISIBLE;
    int emptyStateVisibility = View.VISIBLE;
    NewsViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3fL) != 0) {
        // The listener is a plain value, not LiveData, so it is re-read only when the view model
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            loadMoreListener = viewModel.getLoadMoreListener();
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                refreshing = viewModel.getRefreshing();
            }
            // Registration runs even when refreshing is null, so a missing view model leaves slot
            // 0 observing nothing.
            updateLiveDataRegistration(0, refreshing);

            if (refreshing != null) {
                refreshingGetValue = refreshing.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                loadingMore = viewModel.getLoadingMore();
            }
            updateLiveDataRegistration(1, loadingMore);

            // A null anywhere along the chain unboxes to false: loadingMore true gives VISIBLE,
            // while false or null gives GONE.
            boolean isLoadingMore = androidx.databinding.ViewDataBinding.safeUnbox(loadingMore != null ? loadingMore.getValue() : null);
            if((dirtyFlags & 0x32L) != 0) {
                if(isLoadingMore) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            loadingMoreVisibility = isLoadingMore ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                emptyState = viewModel.getEmptyState();
            }
            updateLiveDataRegistration(2, emptyState);

            // The same rule applies to headerText, which shows only while emptyState holds true.
            boolean isEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
            if((dirtyFlags & 0x34L) != 0) {
                if(isEmptyState) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            emptyStateVisibility = isEmptyState ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateLiveDataRegistration(3, loading);

            // Unlike loadingMore and emptyState, loading and refreshing are passed on as Boolean,
            // so a null value reaches the BindingAdapters methods unchanged.
            if (loading != null) {
                loadingGetValue = loading.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.loadingProgress.setVisibility(loadingMoreVisibility);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      BindingAdapters.setIsLoading(this.contentLoading, loadingGetValue);
    }
    // Because the mask is 0x30, a LiveData change never re-sets the scroll listener; a null view
    // model passes a null listener.
    if ((dirtyFlags & 0x30L) != 0) {
      BindingAdapters.setOnScrollListener(this.recyclerView, loadMoreListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      BindingAdapters.setIsRefreshing(this.swipeRefresh, refreshingGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.headerText.setVisibility(emptyStateVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
