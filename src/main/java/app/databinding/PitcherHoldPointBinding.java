/*
 * Holds the views of a pitcher hold-point ranking row (a Barrier plus hold-point, name, ranking
 * and team text views) and a protected @Bindable row model. Subclasses set the model, since no
 * accessor is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint;

public abstract class PitcherHoldPointBinding extends ViewDataBinding {

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final AppCompatTextView holdPointText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView rankingText;

  @NonNull
  public final AppCompatTextView shortNameTeamText;

  @Bindable
  protected RecPitcherHoldPoint mPitcherHoldPoint;

  /**
   * The four text views share one type, so the subclass's super call must follow this order: hold
   * point, name, ranking, team. A swap compiles but fills the wrong field.
   */
  protected PitcherHoldPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, AppCompatTextView holdPointText, AppCompatTextView nameText,
      AppCompatTextView rankingText, AppCompatTextView shortNameTeamText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.holdPointText = holdPointText;
    this.nameText = nameText;
    this.rankingText = rankingText;
    this.shortNameTeamText = shortNameTeamText;
  }
}
