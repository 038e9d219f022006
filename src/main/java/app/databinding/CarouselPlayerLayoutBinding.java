/*
 * Holds direct references to the seven views of the carousel player card and to the
 * CarouselPlayerViewModel they are bound to, so callers reach views without lookups; the subclass
 * fills the views through the constructor and writes viewModel when one is set.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel;

public abstract class CarouselPlayerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SurfaceView layoutViewVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel and null until then; the binding pass checks it for
   * null before reading any LiveData from it.
   */
  @Bindable
  protected CarouselPlayerViewModel viewModel;

  /**
   * Arguments arrive in a fixed order that the subclass matches when casting its bindings array,
   * so reordering these parameters means reordering those casts.
   */
  protected CarouselPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBanner, FrameLayout frameVideo, ImageView imageThumbnail,
      ConstraintLayout rootLayout, SurfaceView layoutViewVideo, ProgressBar progressBar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBanner = cardBanner;
    this.frameVideo = frameVideo;
    this.imageThumbnail = imageThumbnail;
    this.rootLayout = rootLayout;
    this.layoutViewVideo = layoutViewVideo;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
