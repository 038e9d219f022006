/*
 * Gives the live player screen typed, final handles on twenty-five views and one included binding,
 * plus a bindable LivePlayerViewModel. The constructor forwards the component, root and local
 * field count to ViewDataBinding. It then stores each argument in parameter order, so a subclass
 * must pass its views in exactly that order. The fields are set once here and never reassigned,
 * while viewModel starts null and is not assigned anywhere in this class.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.BaselineLayout;

import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel;

/**
 * The live player layout (fragment_live_player): the video surface and its capture, the
 * controller's container, the countdown and login overlays, the view-limit and DVR messages and the
 * included sign-up button.
 */
public abstract class BaseLivePlayerBinding extends ViewDataBinding {
    @NonNull
    public final BaselineLayout baselineLayout;
    @NonNull
    public final FrameLayout frameVideo;
    /**
     * A ConstraintLayout Group, so one visibility change on it shows or hides all the views it
     * references at once.
     */
    @NonNull
    public final Group groupLogin;
    /**
     * This is a Group of the same kind for the preparing overlay, toggled as one unit.
     */
    @NonNull
    public final Group groupPreparing;
    @NonNull
    public final AppCompatImageView imageCapture;
    @NonNull
    public final AppCompatImageView imageThumbnail;
    @NonNull
    public final FrameLayout layoutMediaController;
    /**
     * This is an included layout's own binding, not a View; reach the views inside it through that
     * binding's fields.
     */
    @NonNull
    public final ContainerLayoutBinding layoutSignUpGoogle;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final SurfaceView layoutViewVideo;
    @NonNull
    public final TextView textCountDown;
    @NonNull
    public final TextView textLogin;
    @NonNull
    public final TextView textLoginAction;
    @NonNull
    public final TextView textPreparing;
    @NonNull
    public final View viewBack;
    @NonNull
    public final View viewBackPreparing;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final ConstraintLayout layoutPlayer;
    @NonNull
    public final View viewOverlay;
    @NonNull
    public final LinearLayout layoutOverlayMessage;
    @NonNull
    public final TextView textOverlayMessage;
    @NonNull
    public final LinearLayout layoutViewLimit;
    @NonNull
    public final LinearLayout layoutLogin;
    @NonNull
    public final TextView textLoginTitle;
    @NonNull
    public final LinearLayout layoutDvr;

    /**
     * Starts null and is not assigned anywhere in this class.
     */
    @Bindable
    protected LivePlayerViewModel viewModel;

    /**
     * Twenty-six arguments are matched only by position, and many share a type: TextView, View,
     * LinearLayout, FrameLayout and ConstraintLayout each appear more than once. A reordering
     * therefore compiles and silently binds the wrong views, for example viewBack in place of
     * viewBottom or layoutLogin in place of layoutDvr.
     */
    protected BaseLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaselineLayout baselineLayout
        , FrameLayout frameVideo
        , Group groupLogin
        , Group groupPreparing
        , AppCompatImageView imageCapture
        , AppCompatImageView imageThumbnail
        , FrameLayout layoutMediaController
        , ContainerLayoutBinding layoutSignUpGoogle
        , ConstraintLayout layoutRoot
        , SurfaceView layoutViewVideo
        , TextView textCountDown
        , TextView textLogin
        , TextView textLoginAction
        , TextView textPreparing
        , View viewBack
        , View viewBackPreparing
        , View viewBottom
        , ConstraintLayout layoutContainer
        , ConstraintLayout layoutPlayer
        , View viewOverlay
        , LinearLayout layoutOverlayMessage
        , TextView textOverlayMessage
        , LinearLayout layoutViewLimit
        , LinearLayout layoutLogin
        , TextView textLoginTitle
        , LinearLayout layoutDvr
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baselineLayout = baselineLayout;
        this.frameVideo = frameVideo;
        this.groupLogin = groupLogin;
        this.groupPreparing = groupPreparing;
        this.imageCapture = imageCapture;
        this.imageThumbnail = imageThumbnail;
        this.layoutMediaController = layoutMediaController;
        this.layoutSignUpGoogle = layoutSignUpGoogle;
        this.layoutRoot = layoutRoot;
        this.layoutViewVideo = layoutViewVideo;
        this.textCountDown = textCountDown;
        this.textLogin = textLogin;
        this.textLoginAction = textLoginAction;
        this.textPreparing = textPreparing;
        this.viewBack = viewBack;
        this.viewBackPreparing = viewBackPreparing;
        this.viewBottom = viewBottom;
        this.layoutContainer = layoutContainer;
        this.layoutPlayer = layoutPlayer;
        this.viewOverlay = viewOverlay;
        this.layoutOverlayMessage = layoutOverlayMessage;
        this.textOverlayMessage = textOverlayMessage;
        this.layoutViewLimit = layoutViewLimit;
        this.layoutLogin = layoutLogin;
        this.textLoginTitle = textLoginTitle;
        this.layoutDvr = layoutDvr;
    }
}
