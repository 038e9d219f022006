/*
 * Declares the view references and bindable view model for a screen with a top bar, a refreshable
 * list, two progress indicators and two text views; the constructor stores whatever views its
 * caller passes, in parameter order. MissedVideosFragmentBindingImpl fills these from its mapped
 * bindings array and drives the visibility, loading and refresh state of several of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel;

public abstract class MissedVideosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView filterImage;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * In the Impl this bar's visibility follows the model's loadingMore value, while loadingProgress
   * is driven separately from isLoading through BindingAdapters.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The Impl fills this from slot 10 and sets nothing on it; the empty-state visibility is applied
   * to titleText.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final View topBar;

  /**
   * Written by the Impl's setViewModel, which also flags a rebind.
   */
  @Bindable
  protected MissedVideosViewModel viewModel;

  protected MissedVideosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView backImage, AppCompatImageView filterImage,
                                        AppCompatImageView closeImage, ProgressBar progressBar,
                                        ContentLoadingProgressBar loadingProgress,
                                        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                                        AppCompatTextView titleText, AppCompatTextView emptyText,
                                        View topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.filterImage = filterImage;
    this.closeImage = closeImage;
    this.progressBar = progressBar;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.topBar = topBar;
  }
}
