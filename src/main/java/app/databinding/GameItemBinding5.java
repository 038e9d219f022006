/*
 * Holds the views of a list row (a logo image, three text views and a divider) plus a bindable
 * Game for layout expressions; the constructor only stores the views handed to it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameItemBinding5 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView teamLogo;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView homeVsAwayText;

  @NonNull
  public final View divider;

  @Bindable
  protected Game mGame;

  protected GameItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView teamLogo, TextView gameNameText, TextView scoreText, TextView homeVsAwayText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamLogo = teamLogo;
    this.gameNameText = gameNameText;
    this.scoreText = scoreText;
    this.homeVsAwayText = homeVsAwayText;
    this.divider = divider;
  }
}
