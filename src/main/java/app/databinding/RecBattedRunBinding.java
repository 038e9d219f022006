/*
 * Exposes one batter ranking row, its ranking, name, short team name and runs batted in texts plus
 * the layout barrier, as typed final fields, with a bindable RecBattedRun slot. A subclass hands
 * in the views it found through the protected constructor and is responsible for writing
 * recBattedRun and refreshing the texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattedRun;

public abstract class RecBattedRunBinding extends ViewDataBinding {

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final AppCompatTextView runsBattingIn;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView ranking;

  @NonNull
  public final AppCompatTextView shortNameTeam;

  /**
   * Read by the subclass both when binding the texts and at click time.
   */
  @Bindable
  protected RecBattedRun recBattedRun;

  protected RecBattedRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, AppCompatTextView runsBattingIn, AppCompatTextView name,
      AppCompatTextView ranking, AppCompatTextView shortNameTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.runsBattingIn = runsBattingIn;
    this.name = name;
    this.ranking = ranking;
    this.shortNameTeam = shortNameTeam;
  }
}
