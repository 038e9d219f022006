/*
 * Keeps a WebViewViewModel and two views in step. Two LiveData from the model, the URL and the
 * loading state, are registered under local field ids 0 and 1, and their changes set flags 0x1 and
 * 0x2 through onFieldChange. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings
 * takes and clears the flags under the lock, re-reads the LiveData whose masks match, writes the
 * URL value into titleText and sets loadingBar's visibility from the loading state.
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

import jp.co.solvodor.ui.screen.webview.WebViewViewModel;
import jp.softbank.mb.baseball.R;

public class WebViewFragmentBindingImpl extends WebViewFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3–6 are located by id; slots 1 and 2 are the title and the loading bar, which carry
    // binding expressions and are located through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top_bar, 3);
    sViewsWithIds.put(R.id.image_back, 4);
    sViewsWithIds.put(R.id.image_right, 5);
    sViewsWithIds.put(R.id.webView, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public WebViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of LiveData slots, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
, (android.widget.ImageView) bindings[4]
, (android.widget.ImageView) bindings[5]
, (android.widget.ProgressBar) bindings[2]
, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
, (android.view.View) bindings[3]
, (android.webkit.WebView) bindings[6]
);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.loadingBar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x8, which every mask in executeBindings includes,
    // so the first pass sets both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 14 is taken and routed to setViewModel; other ids return false.
    if (14 == variableId) {
      setViewModel((WebViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable WebViewViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 is in both 0xd and 0xe, so a new model, or null, re-reads both LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 holds the model's getUrl LiveData and slot 1 its getLoading LiveData, as registered
    // in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeUrl((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUrl(MutableLiveData<String> MutableLiveData, int fieldId) {
    // LiveData changes arrive with fieldId 0; returning true lets the base class schedule a rebind
    // for flag 0x1, which mask 0xd matches.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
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
      // Snapshot and clear in one locked step, so a change flagged during the pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebViewViewModel viewModel = this.viewModel;
    LiveData<String> viewModelTitle = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    LiveData<Boolean> viewModelLoading = null;
    java.lang.String viewModelTitleGetValue = null;
    boolean safeUnboxViewModelLoadingGetValue = false;
    int viewModelLoadingVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd matches a url change, a new model or invalidateAll. The LiveData read here is
      // getUrl, though the local is named viewModelTitle, and its string value becomes titleText's
      // text.
      if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              // read viewModel.url
              viewModelTitle = viewModel.getUrl();
            }
        // With a null model the registration argument is null, leaving slot 0 with no observed
        // LiveData, and titleText receives null.
        updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
              // read viewModel.url.getValue()
              viewModelTitleGetValue = viewModelTitle.getValue();
            }
      }
      if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
              // read viewModel.isLoading
              viewModelLoading = viewModel.getLoading();
            }
        updateLiveDataRegistration(1, viewModelLoading);


            // Example: a null model or a null loading value gives safeUnbox false, so loadingBar
            // is set GONE; true sets it VISIBLE.
            if (viewModelLoading != null) {
              // read viewModel.isLoading.getValue()
              viewModelLoadingGetValue = viewModelLoading.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            safeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        if((dirtyFlags & 0xeL) != 0) {
          if(safeUnboxViewModelLoadingGetValue) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        viewModelLoadingVisibility = ((safeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Writes use the same masks as the reads, so a url change (0x1) touches only titleText and a
    // loading change (0x2) touches only loadingBar.
    if ((dirtyFlags & 0xeL) != 0) {

      this.loadingBar.setVisibility(viewModelLoadingVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.url
      flag 1 (0x2L): viewModel.isLoading
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) is false
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) is true
  flag mapping end*/
}
