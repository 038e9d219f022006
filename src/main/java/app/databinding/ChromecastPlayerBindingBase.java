/*
 * Holds the views and view model of the expanded cast controller for a concrete binding. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores eighteen view references as public final fields that the screen's code can use directly.
 * rootLayout and coverImage are not constructor parameters: they stay null here and are protected
 * and non-final so a subclass can assign them afterwards. viewModel is the layout's observable
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel;

/**
 * The expanded cast controller (activity_chromecast_expanded): seek buttons, play/pause, mute,
 * the cast button, the seek bar and times, the device name and the media's title. The concrete
 * class sets the root and the cover image itself.
 */
public abstract class ChromecastPlayerBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageForward10;
    @NonNull
    public final AppCompatImageView imageForward30;
    @NonNull
    public final AppCompatImageView imageHideExpand;
    @NonNull
    public final AppCompatImageView imagePlayPause;
    @NonNull
    public final AppCompatImageView imageRewind10;
    @NonNull
    public final AppCompatImageView imageRewind30;
    @NonNull
    public final AppCompatImageView imgMute;
    @NonNull
    public final AppCompatImageButton imgOption;
    /**
     * The androidx mediarouter button through which the user picks a route to cast to.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatTextView textCurrentTime;
    @NonNull
    public final AppCompatTextView textDeviceName;
    @NonNull
    public final AppCompatTextView textDuration;
    @NonNull
    public final AppCompatTextView textLive;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final View viewTitleController;

    /**
     * Null until a subclass assigns it, so code that reads it must run after that assignment.
     */
    protected ConstraintLayout rootLayout;

    protected ImageView coverImage;

    @Bindable
    protected ExpandedChromecastViewModel viewModel;

    protected ChromecastPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageForward10
        , AppCompatImageView imageForward30
        , AppCompatImageView imageHideExpand
        , AppCompatImageView imagePlayPause
        , AppCompatImageView imageRewind10
        , AppCompatImageView imageRewind30
        , AppCompatImageView imgMute
        , AppCompatImageButton imgOption
        , MediaRouteButton mediaRouteButton
        , ProgressBar progressLoading
        , AppCompatSeekBar seekBar
        , AppCompatTextView textCurrentTime
        , AppCompatTextView textDeviceName
        , AppCompatTextView textDuration
        , AppCompatTextView textLive
        , AppCompatTextView textSubtitle
        , AppCompatTextView textTitle
        , View viewTitleController
    ) {
        // Java requires the super call first, so ViewDataBinding is set up before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageForward10 = imageForward10;
        this.imageForward30 = imageForward30;
        this.imageHideExpand = imageHideExpand;
        this.imagePlayPause = imagePlayPause;
        this.imageRewind10 = imageRewind10;
        this.imageRewind30 = imageRewind30;
        this.imgMute = imgMute;
        this.imgOption = imgOption;
        this.mediaRouteButton = mediaRouteButton;
        this.progressLoading = progressLoading;
        this.seekBar = seekBar;
        this.textCurrentTime = textCurrentTime;
        this.textDeviceName = textDeviceName;
        this.textDuration = textDuration;
        this.textLive = textLive;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.viewTitleController = viewTitleController;
    }
}
