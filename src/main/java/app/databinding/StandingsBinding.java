/*
 * Gives typed access to the standings screen's list, pull-to-refresh container and empty-state
 * text, and holds the bindable StandingsViewModel. A subclass passes the views it found through
 * the protected constructor, which assigns each once.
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

import jp.co.solvodor.ui.screen.data.standings.StandingsViewModel;

public abstract class StandingsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView standingsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @Bindable
  protected StandingsViewModel standingsViewModel;

  protected StandingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView standingsList, SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.standingsList = standingsList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Returns whatever a subclass last stored in the field, which is null until a view model is set.
   */
  @Nullable
  public StandingsViewModel getStandingsViewModel() {
    return standingsViewModel;
  }
}
