/*
 * Declares the typed views and the bindable view-model slot for the carousel player layout. The
 * concrete subclass handles dirty tracking and the view updates. The six views are passed in once
 * through the constructor and kept in final public fields, so callers use them directly instead of
 * looking them up by id.
 */
package app.databinding;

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

import jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel;

public abstract class CarouselPlayerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final ImageView layoutViewImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * The subclass reads this during each binding pass. Its setter there also marks it dirty and
   * requests a rebind, so assign it through that setter rather than directly.
   */
  @Bindable
  protected BcCarouselPlayerViewModel mCarouselPlayerViewModel;

  protected CarouselPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBanner, FrameLayout frameVideo, ConstraintLayout carouselLayout,
      ImageView layoutViewImage, ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBanner = cardBanner;
    this.frameVideo = frameVideo;
    this.carouselLayout = carouselLayout;
    this.layoutViewImage = layoutViewImage;
    this.progressBar = progressBar;
    this.title = title;
  }
}
