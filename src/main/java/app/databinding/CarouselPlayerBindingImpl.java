/*
 * Keeps the carousel player views in step with a BcCarouselPlayerViewModel: the banner title fills
 * the title text, and a boolean video flag decides whether the progress bar is shown. Setting the
 * view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. Bits: 0x1 banner LiveData, 0x2 video flag LiveData, 0x4 view model
 * replaced, 0x8 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.data.model.CarouselBanners;
import jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel;
import jp.softbank.mb.baseball.R;

public class CarouselPlayerBindingImpl extends CarouselPlayerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a layout tag are found by id and placed in these binding slots: card 3, video
    // frame 4, image 5. Slots 0 to 2 come from the tagged root, progress bar and title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_banner, 3);
    sViewsWithIds.put(R.id.frame_video, 4);
    sViewsWithIds.put(R.id.layout_view_image, 5);
  }

  private long mDirtyFlags = -1L;

  public CarouselPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CarouselPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of observed fields is 2: slot 0 is the banner LiveData and slot 1 is the video
      // flag LiveData, matching onFieldChange and the updateLiveDataRegistration calls.
      super(bindingComponent, root, 2
          , (MaterialCardView) bindings[3]
          , (FrameLayout) bindings[4]
          , (ConstraintLayout) bindings[0]
          , (ImageView) bindings[5]
          , (ProgressBar) bindings[1]
          , (TextView) bindings[2]
          );
      this.carouselLayout.setTag(null);
      this.progressBar.setTag(null);
      this.title.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // This replaces the flags rather than ORing into them. 0x8 alone falls in both masks
          // that executeBindings uses (0xd and 0xe), so the title and the progress bar are both
          // refreshed.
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
      // Only variable id 14 maps to the view model. Any other id returns false, so the caller can
      // tell nothing was set.
      if (14 == variableId) {
          setViewModel((BcCarouselPlayerViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable BcCarouselPlayerViewModel ViewModel) {
      this.mCarouselPlayerViewModel = ViewModel;
      synchronized(this) {
          // 0x4 is in both 0xd and 0xe, so a new view model makes the next pass re-read both
          // LiveData and re-register their observation.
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
              return onVideoFlagChanged((MutableLiveData<Boolean>) object, fieldId);
      }
      return false;
  }
  /**
   * Handles slot 0. Only field id 0, a new value of the LiveData itself, marks bit 0x1 and returns
   * true. Any other field id leaves the flags alone.
   */
  private boolean onBannersChanged(MutableLiveData<CarouselBanners> Banners, int fieldId) {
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
  private boolean onVideoFlagChanged(MutableLiveData<Boolean> VideoFlag, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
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
          // The flags are copied and cleared in one locked step. A change that arrives while the
          // views are being written then sets fresh bits for the next pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.Boolean videoFlagGetValue = null;
      boolean videoFlagJavaLangBooleanFalse = false;
      java.lang.String bannersGetValueTitle = null;
      BcCarouselPlayerViewModel carouselPlayerViewModel = mCarouselPlayerViewModel;
      CarouselBanners bannersGetValue = null;
      int videoFlagViewGone = 0;
      LiveData<CarouselBanners> banners = null;
      LiveData<java.lang.Boolean> videoFlag = null;

      if ((dirtyFlags & 0xfL) != 0) {


          // 0xd covers the banner, view-model and invalidate bits. Example: a new banner value
          // sets only 0x1, which passes this check but fails 0xe, so only the title is rewritten.
          if ((dirtyFlags & 0xdL) != 0) {

              if (carouselPlayerViewModel != null) {
                  // read carouselPlayerViewModel.banners
                  banners = carouselPlayerViewModel.getBannerLiveData();
              }
              // This runs even when banners is null, so observation slot 0 always follows whatever
              // LiveData the current view model returns.
              updateLiveDataRegistration(0, banners);


              if (banners != null) {
                  // read carouselPlayerViewModel.banners.getValue()
                  bannersGetValue = banners.getValue();
              }


              if (bannersGetValue != null) {
                  // read carouselPlayerViewModel.banners.getValue().title
                  bannersGetValueTitle = bannersGetValue.getTitle();
              }
          }
          if ((dirtyFlags & 0xeL) != 0) {

              if (carouselPlayerViewModel != null) {
                  // read carouselPlayerViewModel.videoFlag
                  videoFlag = carouselPlayerViewModel.getVideoFlag();
              }
              updateLiveDataRegistration(1, videoFlag);


              if (videoFlag != null) {
                  // read carouselPlayerViewModel.videoFlag.getValue()
                  videoFlagGetValue = videoFlag.getValue();
              }


              // read safeUnbox(carouselPlayerViewModel.videoFlag.getValue())
              videoFlagJavaLangBooleanFalse = ViewDataBinding.safeUnbox(videoFlagGetValue);
              // safeUnbox turns a null flag into false. With no view model or no flag value the
              // progress bar is GONE, and true makes it VISIBLE.
              if ((dirtyFlags & 0xeL) != 0) {
                  if(videoFlagJavaLangBooleanFalse) {
                          dirtyFlags |= 0x20L;
                  }
                  else {
                          dirtyFlags |= 0x10L;
                  }
              }


              // read carouselPlayerViewModel.videoFlag.getValue() ? View.VISIBLE : View.GONE
              videoFlagViewGone = ((videoFlagJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          this.progressBar.setVisibility(videoFlagViewGone);
      }
      if ((dirtyFlags & 0xdL) != 0) {

          TextViewBindingAdapter.setText(this.title, bannersGetValueTitle);
      }
  }
}
