/*
 * Abstract binding base for the video playback screen. It declares the bindable PlayVideoViewModel
 * and final references to the views the screen uses, from the close button and thumbnail to the
 * login and front-player groups, the related-videos list and the error panel. The concrete
 * subclass resolves these views from the inflated layout and passes them to the constructor, which
 * only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.BaselineLayout;

import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel;

public abstract class PlayVideoBinding extends ViewDataBinding {

	// variables
    @Bindable
    protected PlayVideoViewModel mViewModel;

	// views
    @NonNull
    public final BaselineLayout baseLayout;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling one
     * of these groups shows or hides its referenced views together.
     */
    @NonNull
    public final Group frontPlayerGroup;
    @NonNull
    public final Group loginGroup;
    @NonNull
    public final AppCompatImageView imageClose;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This is a nested binding for an included layout rather than a plain view. The subclass
     * attaches it so that invalidation and pending-binding checks reach it.
     */
    @NonNull
    public final ContainerLayoutBinding layoutSignUpGoogle;
    @NonNull
    public final RecyclerView relatedVideosList;
    @NonNull
    public final NestedScrollView scrollInfo;
    @NonNull
    public final TextView frontPlayerText;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView textLoginAction;
    @NonNull
    public final View viewBack;
    @NonNull
    public final View frontPlayerView;
    @NonNull
    public final ConstraintLayout layoutError;
    @NonNull
    public final TextView textError;


	/**
	 * The subclass passes views from its binding array by slot index. Reordering these parameters
	 * would therefore pair fields with the wrong views wherever the types happen to match.
	 */
	protected PlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , BaselineLayout baseLayout
	    , FrameLayout frameLayout
	    , Group frontPlayerGroup
	    , Group loginGroup
	    , AppCompatImageView imageClose
	    , AppCompatImageView thumbnailImage
	    , ConstraintLayout infoLayout
	    , ConstraintLayout contentLayout
	    , ContainerLayoutBinding layoutSignUpGoogle
	    , RecyclerView relatedVideosList
	    , NestedScrollView scrollInfo
	    , TextView frontPlayerText
	    , TextView loginText
	    , TextView textLoginAction
	    , View viewBack
	    , View frontPlayerView
	    , ConstraintLayout layoutError
	    , TextView textError
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = baseLayout;
        this.frameLayout = frameLayout;
        this.frontPlayerGroup = frontPlayerGroup;
        this.loginGroup = loginGroup;
        this.imageClose = imageClose;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.layoutSignUpGoogle = layoutSignUpGoogle;
        this.relatedVideosList = relatedVideosList;
        this.scrollInfo = scrollInfo;
        this.frontPlayerText = frontPlayerText;
        this.loginText = loginText;
        this.textLoginAction = textLoginAction;
        this.viewBack = viewBack;
        this.frontPlayerView = frontPlayerView;
        this.layoutError = layoutError;
        this.textError = textError;
	}

}
