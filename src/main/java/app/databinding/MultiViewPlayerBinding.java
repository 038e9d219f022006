/*
 * Holds typed references to the multi-view player's close button, list of views and overlay, plus
 * a bindable PlayLiveMultiViewsViewModel slot. A subclass passes the views it found through the
 * protected constructor, which assigns each field once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel;

public abstract class MultiViewPlayerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView viewsList;

  @NonNull
  public final View overlayView;

  /**
   * Protected, so only a subclass writes it.
   */
  @Bindable
  protected PlayLiveMultiViewsViewModel multiViewsViewModel;

  protected MultiViewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, RecyclerView viewsList, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.viewsList = viewsList;
    this.overlayView = overlayView;
  }
}
