/*
 * Holds the views of a game header row: an image, home and visitor text views and a divider. It
 * also holds a bindable Game that subclasses read when binding. The constructor just stores the
 * views and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView gameImage;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textVisitor;

  @NonNull
  public final View gameDivider;

  @Bindable
  protected Game game;

  protected GameHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView gameImage, TextView textHome, TextView textVisitor, View gameDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameImage = gameImage;
    this.textHome = textHome;
    this.textVisitor = textVisitor;
    this.gameDivider = gameDivider;
  }
}
