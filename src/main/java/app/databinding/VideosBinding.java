/*
 * Abstract base for a video list screen binding. It stores eleven views as public final fields:
 * header, cover and button images, a plain progress bar, a ContentLoadingProgressBar, a recycler
 * view, a swipe-to-refresh container, title and subtitle texts, the root and a divider. It also
 * declares a bindable VideosViewModel. The constructor forwards the observable-slot count to
 * ViewDataBinding and assigns each view it is given. Its parameter order, with rootLayout first,
 * differs from the field order, so a subclass must follow the parameter list.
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

import jp.co.solvodor.ui.screen.video.VideosViewModel;

public abstract class VideosBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageHeader;
    @NonNull
    public final AppCompatImageView imageCover;
    @NonNull
    public final AppCompatImageView imageButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * ContentLoadingProgressBar delays its show and hide calls so that very short loads do not
     * flash the bar, unlike the plain progressBar above.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    // variables
    @Bindable
    protected VideosViewModel viewModel;

    protected VideosBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, AppCompatImageView imageHeader
            , AppCompatImageView imageCover, AppCompatImageView imageButton
            , ProgressBar progressBar, ContentLoadingProgressBar loadingProgressBar
            , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
            , AppCompatTextView titleText, AppCompatTextView subtitleText
            , View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageHeader = imageHeader;
        this.imageCover = imageCover;
        this.imageButton = imageButton;
        this.progressBar = progressBar;
        this.loadingProgressBar = loadingProgressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

}
