/*
 * Holds a row of seven text columns inside a root ConstraintLayout, plus a bindable RecTeam for
 * subclasses to read. The constructor stores each view in the order given: the root first, then
 * columns one to seven. Nothing in this class assigns text to the columns or sets the team value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.standings.model.RecTeam;

public abstract class StandingsTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textColumn1;

  @NonNull
  public final AppCompatTextView textColumn2;

  @NonNull
  public final AppCompatTextView textColumn3;

  @NonNull
  public final AppCompatTextView textColumn4;

  @NonNull
  public final AppCompatTextView textColumn5;

  @NonNull
  public final AppCompatTextView textColumn6;

  @NonNull
  public final AppCompatTextView textColumn7;

  /**
   * Protected, so subclasses and the package can reach it; this class never assigns it.
   */
  @Bindable
  protected RecTeam recTeam;

  protected StandingsTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView textColumn1, AppCompatTextView textColumn2,
      AppCompatTextView textColumn3, AppCompatTextView textColumn4, AppCompatTextView textColumn5,
      AppCompatTextView textColumn6, AppCompatTextView textColumn7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textColumn1 = textColumn1;
    this.textColumn2 = textColumn2;
    this.textColumn3 = textColumn3;
    this.textColumn4 = textColumn4;
    this.textColumn5 = textColumn5;
    this.textColumn6 = textColumn6;
    this.textColumn7 = textColumn7;
  }
}
