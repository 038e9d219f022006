/*
 * Holds four text views for innings, strike-outs, batters and pitches and a ConstraintLayout
 * Barrier, plus a bindable RecPitcherStrikeOut record for layout expressions; the constructor only
 * stores the given views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherStrikeOut;

public abstract class PitcherStrikeOutBinding extends ViewDataBinding {
  /**
   * A Barrier positions itself at the outermost edge of the views it references in the layout; it
   * holds no data.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView inningsText;

  @NonNull
  public final AppCompatTextView strikeOutsText;

  @NonNull
  public final AppCompatTextView battersText;

  @NonNull
  public final AppCompatTextView pitchesText;

  @Bindable
  protected RecPitcherStrikeOut mStrikeOutRecord;

  protected PitcherStrikeOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Barrier barrier, AppCompatTextView inningsText,
                                    AppCompatTextView strikeOutsText,
                                    AppCompatTextView battersText, AppCompatTextView pitchesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.inningsText = inningsText;
    this.strikeOutsText = strikeOutsText;
    this.battersText = battersText;
    this.pitchesText = pitchesText;
  }
}
