/*
 * Declares a four-column table header with one text view per column, each stored once by the
 * constructor. It also holds a bindable RecTableTitle for a concrete subclass to bind to those
 * columns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle;

public abstract class RecTableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstColumn;

  @NonNull
  public final AppCompatTextView secondColumn;

  @NonNull
  public final AppCompatTextView thirdColumn;

  @NonNull
  public final AppCompatTextView fourthColumn;

  @Bindable
  protected RecTableTitle mRecTableTitle;

  protected RecTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstColumn, AppCompatTextView secondColumn, AppCompatTextView thirdColumn,
      AppCompatTextView fourthColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
    this.thirdColumn = thirdColumn;
    this.fourthColumn = fourthColumn;
  }
}
