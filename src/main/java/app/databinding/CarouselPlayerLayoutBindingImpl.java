/*
 * Keeps the carousel player card in step with its view model: the banner LiveData drives the title
 * text and the loading LiveData drives the progress bar's visibility. setViewModel, invalidateAll
 * and the LiveData callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 is the banner LiveData, 0x2 the loading LiveData, 0x4 the view model and 0x8 a
 * full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.data.model.CarouselBanners;
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel;

public class CarouselPlayerLayoutBindingImpl extends CarouselPlayerLayoutBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray sparseIntArray;
  static {
    includedLayouts = null;
    sparseIntArray = new android.util.SparseIntArray();
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.cardBanner, 3);
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.frameVideo, 4);
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.layoutViewVideo, 5);
    sparseIntArray.put(jp.softbank.mb.baseball.R.id.imageThumbnail, 6);
  }

  public CarouselPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
  }
  private CarouselPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 counts the observed LiveData: slot 0 for banners and slot 1 for loading, the same ids
    // used in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.SurfaceView) bindings[5]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Schedules the first full binding, so the title and progress bar are filled before any
    // LiveData fires.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x8 alone falls in both the 0xd title mask and the
        // 0xe progress mask, so everything is recomputed.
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

  // 14 is the binding variable id of the view model
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setViewModel((CarouselPlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CarouselPlayerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both masks 0xd and 0xe, so a new view model refreshes the title and the
      // progress bar and re-registers both LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBannersChanged((MutableLiveData<CarouselBanners>) object, fieldId);
      case 1 :
        return onVideoVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onBannersChanged(MutableLiveData<CarouselBanners> Banners, int fieldId) {
    // Only fieldId 0 marks a change; any other id returns false and leaves the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onVideoVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoVisible, int fieldId) {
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
      // Copying and resetting under the lock means a change arriving mid-pass sets fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int videoVisibility = View.VISIBLE;
    CarouselBanners bannersData = null;
    LiveData<Boolean> videoVisible = null;
    String bannersTitle = null;
    LiveData<CarouselBanners> banners = null;
    CarouselPlayerViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                banners = viewModel.getBannerLiveData();
            }
            updateLiveDataRegistration(0, banners);

            if (banners != null) {
                bannersData = banners.getValue();
            }

            if (bannersData != null) {
                bannersTitle = bannersData.getTitle();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                videoVisible = viewModel.getLoading();
            }
            updateLiveDataRegistration(1, videoVisible);

            // A null view model, LiveData or value unboxes to false: loading true keeps VISIBLE,
            // while false or null gives GONE.
            boolean isVideoVisible = androidx.databinding.ViewDataBinding.safeUnbox(videoVisible != null ? videoVisible.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(isVideoVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (!isVideoVisible) {
                videoVisibility = View.GONE;
            }
        }
    }
    // Views are touched only when their mask matched, so a banner-only change (0x1) rewrites the
    // title and leaves the progress bar alone.
    if ((dirtyFlags & 0xeL) != 0) {
      this.progressBar.setVisibility(videoVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannersTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
