/*
 * Abstract data-binding holder for a video player layout bound to a VideoPlayerViewModel. It
 * exposes two ConstraintLayouts, a capture image, a player FrameLayout, a SurfaceView and an
 * overlay view. The bindable view model field is the only state beyond those view references.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageCapture;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final ConstraintLayout controlsLayout;
    /**
     * A SurfaceView draws into a separate surface, which a player can render frames to directly
     * instead of going through normal view drawing.
     */
    @NonNull
    public final SurfaceView layoutViewVideo;
    @NonNull
    public final View overlayView;

    @Bindable
    protected VideoPlayerViewModel viewModel;

    /**
     * Views are stored as given; the two ConstraintLayout parameters share a type and are told
     * apart only by their position.
     */
    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView imageCapture
        , FrameLayout playerContainer
        , ConstraintLayout controlsLayout
        , SurfaceView layoutViewVideo
        , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageCapture = imageCapture;
        this.playerContainer = playerContainer;
        this.controlsLayout = controlsLayout;
        this.layoutViewVideo = layoutViewVideo;
        this.overlayView = overlayView;
    }
}
