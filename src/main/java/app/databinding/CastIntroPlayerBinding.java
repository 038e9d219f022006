/*
 * Declares the views of a cast-intro video screen (a video frame, a media-controller container,
 * the root layout and a bottom view) and a bindable view model. CastIntroPlayerBindingImpl passes
 * in the mapped views and implements the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel;

public abstract class CastIntroPlayerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout frameVideo;
    @NonNull
    public final RelativeLayout layoutMediaController;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View viewBottom;
    /**
     * Set through the subclass's setViewModel; executeBindings there reads its loading LiveData.
     */
    @Bindable
    protected CastIntroPlayerViewModel viewModel;

    protected CastIntroPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameVideo
        , RelativeLayout layoutMediaController
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View viewBottom
    ) {
        // The local field count is passed through unchanged; the Impl passes 1 for its single
        // LiveData slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameVideo = frameVideo;
        this.layoutMediaController = layoutMediaController;
        this.rootLayout = rootLayout;
        this.viewBottom = viewBottom;
    }
}
