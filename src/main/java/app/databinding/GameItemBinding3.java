/*
 * Declares the typed views of a game row layout: a logo image, three text lines and a divider. The
 * constructor stores each once in a final public field, next to a bindable Game that a concrete
 * subclass reads when filling them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameItemBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final View divider;

  @Bindable
  protected Game mGame;

  protected GameItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, TextView primaryText, TextView secondaryText, TextView tertiaryText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.divider = divider;
  }
}
