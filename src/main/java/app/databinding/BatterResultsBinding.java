/*
 * Abstract base for a screen binding that exposes a recycler view, a swipe-to-refresh container
 * and a title text as public final fields, plus a bindable BatterResultsViewModel. Subclasses pass
 * the inflated views to the constructor. getBatterResultsViewModel returns the stored view model,
 * which stays null until something assigns the protected field.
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

import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel;

public abstract class BatterResultsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    @Bindable
    protected BatterResultsViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding and sets how many observable slots a subclass
     * may register.
     */
    protected BatterResultsBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @Nullable
    public BatterResultsViewModel getBatterResultsViewModel() {
        return viewModel;
    }
}
