/*
 * Shows or hides the login progress bar from the view model's loading LiveData. Setting the view
 * model, or a change in loading, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits, re-reads loading and sets the bar to VISIBLE or GONE. Bits: 0x1
 * loading changed, 0x2 view model replaced, 0x4 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.screen.login.LoginViewModel;
import jp.softbank.mb.baseball.R;

public class LoginBindingImpl extends LoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The close button and WebView are found by id into slots 2 and 3. The root and the progress
    // bar come from tagged views in slots 0 and 1.
    sViewsWithIds.put(R.id.btClose, 2);
    sViewsWithIds.put(R.id.webLogin, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There is one observed field: slot 0 holds the loading LiveData, which onFieldChange case 0
      // handles.
      super(bindingComponent, root, 1
          , (AppCompatImageView) bindings[2]
          , (ProgressBar) bindings[1]
          , (WebView) bindings[3]
          );
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.progressBar.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Sets only 0x4, which lies inside the 0x7 mask, so the next pass re-reads loading.
          mDirtyFlags = 0x4L;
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
      // Only variable id 14 is taken as the view model. Other ids return false.
      if (14 == variableId) {
          setViewModel((LoginViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable LoginViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
      }
      return false;
  }
  /**
   * Only field id 0, a new LiveData value, marks bit 0x1. Other ids return false and leave the
   * flags unchanged.
   */
  private boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // Reading and clearing in one locked step keeps any change that arrives during this pass
          // for the next one.
          mDirtyFlags = 0;
      }
      java.lang.Boolean loadingGetValue = null;
      boolean loadingJavaLangBooleanFalse = false;
      // Typed as BaseViewModel, which supplies getLoading.
      BaseViewModel viewModel = mViewModel;
      LiveData<java.lang.Boolean> loading = null;
      int loadingViewGone = 0;

      if ((dirtyFlags & 0x7L) != 0) {


              if (viewModel != null) {
                  // read viewModel.loading
                  loading = viewModel.getLoading();
              }
              // Called even with null, so observation slot 0 follows the current view model's
              // loading LiveData.
              updateLiveDataRegistration(0, loading);


              if (loading != null) {
                  // read viewModel.loading.getValue()
                  loadingGetValue = loading.getValue();
              }


              // read safeUnbox(viewModel.loading.getValue())
              loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loadingGetValue);
              // safeUnbox makes a null value false, so with no view model or no loading value the
              // bar is GONE. Only true gives VISIBLE.
              if ((dirtyFlags & 0x7L) != 0) {
                  if(loadingJavaLangBooleanFalse) {
                          dirtyFlags |= 0x10L;
                  }
                  else {
                          dirtyFlags |= 0x8L;
                  }
              }


              // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
              loadingViewGone = ((loadingJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x7L) != 0) {

          this.progressBar.setVisibility(loadingViewGone);
      }
  }
}
