/*
 * Exposes the four views of a game summary row, a thumbnail, title, info text and divider, as
 * typed final fields, together with a bindable Game slot. The protected constructor takes views
 * already found by a subclass and assigns each once; the subclass owns writing game and refreshing
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameSummaryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View dividerView;

  @Bindable
  protected Game game;

  protected GameSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, TextView titleText, TextView infoText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.infoText = infoText;
    this.dividerView = dividerView;
  }
}
