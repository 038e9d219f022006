/*
 * Holds the news screen's nine views, from the top bar and back button to the list, its
 * swipe-to-refresh container and two progress indicators, plus the NewsViewModel they are bound
 * to. The subclass supplies every view through the constructor and assigns viewModel, and the view
 * fields are final, so they never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.screen.news.NewsViewModel;

public abstract class NewsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View topBarView;

  /**
   * Null until the subclass's setViewModel runs; the binding pass checks it for null before
   * reading any LiveData from it.
   */
  @Bindable
  protected NewsViewModel viewModel;

  /**
   * Argument order is a contract with the subclass, which casts array slots into these positions;
   * swapping two parameters of the same type, such as the two text views, would compile yet bind
   * the wrong view.
   */
  protected NewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView backButton, ProgressBar loadingProgress,
      ContentLoadingProgressBar contentLoading, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView headerText, AppCompatTextView titleText,
      View topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.loadingProgress = loadingProgress;
    this.contentLoading = contentLoading;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.headerText = headerText;
    this.titleText = titleText;
    this.topBarView = topBarView;
  }
}
