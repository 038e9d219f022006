/*
 * Holds a stolen-base ranking row's barrier and four texts, plus a bindable RecStolenBase for a
 * subclass to bind. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then keeps each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecStolenBase;

public abstract class BaseRecStolenBaseBinding extends ViewDataBinding {

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final AppCompatTextView textStolenBase;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textRanking;

  @NonNull
  public final AppCompatTextView textTeam;

  @Bindable
  protected RecStolenBase recStolenBase;

  /**
   * The four texts, textStolenBase, textName, textRanking and textTeam, are all AppCompatTextView
   * and matched only by position, so callers must pass them in this order.
   */
  protected BaseRecStolenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, AppCompatTextView textStolenBase, AppCompatTextView textName,
      AppCompatTextView textRanking, AppCompatTextView textTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.textStolenBase = textStolenBase;
    this.textName = textName;
    this.textRanking = textRanking;
    this.textTeam = textTeam;
  }
}
