/*
 * Holds the card and thumbnail views of one carousel page plus a bindable carousel view model;
 * HomeCarouselBindingImpl supplies the views and fills the thumbnail from the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel;

/**
 * One carousel page of the home screen (fragment_home_carousel): the card and its thumbnail.
 */
public abstract class HomeCarouselBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardBanner;

    @NonNull
    public final AppCompatImageView thumbnailView;

    /**
     * Protected so the subclass setter can assign it and its binding pass can read it.
     */
    @Bindable
    protected HomeCarouselViewModel viewModel;

    protected HomeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardBanner
        , AppCompatImageView thumbnailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBanner = cardBanner;
        this.thumbnailView = thumbnailView;
    }
}
