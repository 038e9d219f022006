/*
 * Exposes the pitcher performance screen's list, swipe-to-refresh container and title text, and
 * holds the PitcherPerformanceViewModel bound to them, which getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel;

public abstract class PitcherPerformanceLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView teamFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected PitcherPerformanceViewModel viewModel;

  /**
   * The RecyclerView argument is stored in the teamFilter field, so callers reach that list only
   * as teamFilter.
   */
  protected PitcherPerformanceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamFilter = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  /**
   * Null until a view model is assigned, so callers must check for null before use.
   */
  @Nullable
  public PitcherPerformanceViewModel getViewModel() {
    return viewModel;
  }
}
