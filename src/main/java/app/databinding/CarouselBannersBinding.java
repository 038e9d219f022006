/*
 * Declares the holder for a banner row's views: an image, a container layout, a text view and a
 * divider. It also holds one bindable CarouselBanners value that subclasses read when they fill
 * those views. The constructor only stores the views it is handed and passes the rest to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.CarouselBanners;

public abstract class CarouselBannersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final View bannerDivider;

  /**
   * Protected, so subclasses and the package can reach it; nothing in this class assigns it.
   */
  @Bindable
  protected CarouselBanners carouselBanners;

  protected CarouselBannersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage, ConstraintLayout bannerLayout, TextView bannerText,
      View bannerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.bannerDivider = bannerDivider;
  }
}
