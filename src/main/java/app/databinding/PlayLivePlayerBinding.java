/*
 * Declares the views of a live player screen, plus a bindable PlayLiveMultiViewsViewModel. The
 * views are a video frame, an overlay group, two images, left and right containers, the root
 * layout, three text views and two plain views. A subclass maps the inflated tree and passes each
 * view to the constructor, which stores it in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel;

public abstract class PlayLivePlayerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout frameVideo;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references together, so one
     * call on it shows or hides the whole overlay.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupOverlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final RelativeLayout layoutRight;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final android.view.View viewFirst;
    @NonNull
    public final android.view.View viewSecond;
    /**
     * The bindable view model held for subclasses; this class never reads it.
     */
    @Bindable
    protected PlayLiveMultiViewsViewModel viewModel;

    protected PlayLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameVideo
        , androidx.constraintlayout.widget.Group groupOverlay
        , androidx.appcompat.widget.AppCompatImageView imageFirst
        , androidx.appcompat.widget.AppCompatImageView imageSecond
        , RelativeLayout layoutLeft
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , RelativeLayout layoutRight
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.view.View viewFirst
        , android.view.View viewSecond
    ) {
        // The twelve views arrive in field order and are assigned one to one below.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameVideo = frameVideo;
        this.groupOverlay = groupOverlay;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutLeft = layoutLeft;
        this.layoutRoot = layoutRoot;
        this.layoutRight = layoutRight;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
    }
}
