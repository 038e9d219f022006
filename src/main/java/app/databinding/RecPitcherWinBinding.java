/*
 * Holds one pitcher-win row: four text views, a constraint Barrier, and the RecPitcherWin record
 * the row displays.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherWin;

public abstract class RecPitcherWinBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * Protected, with no setter in this class, so only subclasses can store the record; it is null
   * until they do.
   */
  @Bindable
  protected RecPitcherWin recPitcherWin;

  /**
   * Text views come in first-to-fourth order after the barrier; a subclass passing them in another
   * order would silently swap which field points at which view.
   */
  protected RecPitcherWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
