/*
 * Holds typed references to the five views of the cast intro layout and a bindable view-model
 * slot, so callers reach the views through fields rather than lookups. A subclass finds the views
 * and passes them up through the protected constructor, which assigns each final field exactly
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.castintro.CastIntroViewModel;

public abstract class CastIntroBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageThumbnail;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final View viewBack;

  /**
   * Protected, so only a subclass writes it; that subclass's setter decides whether a new value
   * triggers a rebind.
   */
  @Bindable
  protected CastIntroViewModel castIntroViewModel;

  protected CastIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, AppCompatImageView imageClose, AppCompatImageView imageThumbnail,
      TextView textDescription, View viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageClose = imageClose;
    this.imageThumbnail = imageThumbnail;
    this.textDescription = textDescription;
    this.viewBack = viewBack;
  }
}
