/*
 * Declares the views of a list screen with pull to refresh and loading more: a root container, a
 * progress bar, a ContentLoadingProgressBar, a RecyclerView, a SwipeRefreshLayout and an
 * empty-state text. It also declares a bindable BaseLoadMoreRefreshViewModel. A subclass passes
 * the six views into the constructor. This class only keeps the references and the model field,
 * and applies nothing to the views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel;

/**
 * ローディング更新処理を伴うRecyclerViewレイアウトView.
 * @see BaseLoadMoreRefreshViewModel
 */
public abstract class LoadMoreRefreshBinding extends ViewDataBinding {

    /**
     * Typed as the base class, so an instance of any BaseLoadMoreRefreshViewModel subclass can be
     * bound. It is bindable so a subclass can notify observers when it is replaced, and it is null
     * until set.
     */
    @Bindable
    protected BaseLoadMoreRefreshViewModel viewModel;

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView参照
    ////////////////////////////////////////////////////////////////////////////////

    /** ルートコンテナ. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** ローディング/スケルトン表示用のProgressBar. */
    @NonNull
    public final ProgressBar progressBar;

    /** 更新ローディング表示用のProgressBar. */
    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    /** 情報一覧を表示するRecyclerView. */
    @NonNull
    public final RecyclerView recyclerView;

    /** 上下スクロールに合わせて更新する SwipeRefreshLayout. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /** empty表示用のテキスト. */
    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     */
    protected LoadMoreRefreshBinding(final Object component, final View root, final int i0,
                                     final ConstraintLayout vRootLayout,
                                     final ProgressBar vProgressBar,
                                     final ContentLoadingProgressBar vLoadingProgress,
                                     final RecyclerView vRecyclerView,
                                     final SwipeRefreshLayout vRefreshLayout,
                                     final AppCompatTextView vEmptyText) {
        super(component, root, i0);
        // Parameters map to fields in declaration order, root first and empty text last.
        // ContentLoadingProgressBar is itself a ProgressBar, so passing the two progress bars
        // swapped would still compile in one direction; callers must follow the parameter list.
        this.rootLayout = vRootLayout;
        this.progressBar = vProgressBar;
        this.loadingProgress = vLoadingProgress;
        this.recyclerView = vRecyclerView;
        this.refreshLayout = vRefreshLayout;
        this.emptyText = vEmptyText;
    }
}
