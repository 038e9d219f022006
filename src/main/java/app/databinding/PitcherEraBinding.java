/*
 * Holds the views of a pitcher earned-run-average row (a Barrier and four text views) and a
 * protected @Bindable row model. Only subclasses can set the model, since no setter or getter is
 * declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherEarnedRunAverage;

public abstract class PitcherEraBinding extends ViewDataBinding {

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @Bindable
  protected RecPitcherEarnedRunAverage earnedRunAverage;

  protected PitcherEraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    // All four text views share one type, so the subclass must pass them in this order. A swap
    // still compiles but fills the wrong field.
    this.contentBarrier = contentBarrier;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
