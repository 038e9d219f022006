/*
 * Exposes the five views of the see-more screen, a back button, a list, two dividers and a header,
 * as final fields, along with the DataAnalysisSeeMoreViewModel slot the binding fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel;

public abstract class DataAnalysisSeeMoreLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Protected and never assigned here, so it stays null until a subclass sets it.
   */
  @Bindable
  protected DataAnalysisSeeMoreViewModel viewModel;

  /**
   * Parameters after _localFieldCount must follow the order of the fields they fill, since a
   * subclass passes views positionally.
   */
  protected DataAnalysisSeeMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, RecyclerView recyclerView,
      View topDivider, View bottomDivider, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.headerText = headerText;
  }
}
