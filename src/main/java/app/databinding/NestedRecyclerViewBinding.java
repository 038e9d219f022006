/*
 * Holds the views of a layout with a header image and title, a loading bar, a
 * NestedHorizontalRecyclerView inside a content layout and a pull-to-refresh container, plus a
 * bindable RecyclerContainerLayout; the constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.widgets.recyclerview.NestedHorizontalRecyclerView;
import jp.co.solvodor.ui.widgets.recyclerview.RecyclerContainerLayout;

public abstract class NestedRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Assigned from the constructor parameter horizontalList, so callers pass the list view in that
   * position.
   */
  @NonNull
  public final NestedHorizontalRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected RecyclerContainerLayout recyclerViewModel;

  /**
   * Views are bound by position, so callers must pass them in this parameter order.
   */
  protected NestedRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ConstraintLayout headerLayout, ProgressBar loadingBar,
      NestedHorizontalRecyclerView horizontalList, ConstraintLayout contentLayout,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = horizontalList;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }
}
