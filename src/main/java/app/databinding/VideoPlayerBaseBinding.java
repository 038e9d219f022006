/*
 * Abstract base for a video player screen binding. It stores a frame container, a media container,
 * a bottom view and the root ConstraintLayout as public final fields, and declares a bindable
 * VideoPlayerViewModel that subclasses set and bind. The constructor forwards the observable-slot
 * count to ViewDataBinding, and its parameter order puts rootLayout third and viewBottom last.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RelativeLayout mediaContainer;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Bindable
    protected VideoPlayerViewModel viewModel;

    protected VideoPlayerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameContainer, RelativeLayout mediaContainer, ConstraintLayout rootLayout
            , View viewBottom) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.mediaContainer = mediaContainer;
        this.rootLayout = rootLayout;
        this.viewBottom = viewBottom;
    }

}
