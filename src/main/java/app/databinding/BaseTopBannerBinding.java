/*
 * Holds the views of a home banner card for its concrete binding. The constructor passes the
 * binding component, root and local field count up to ViewDataBinding, then stores the card and
 * its image as final fields; topBanner is the observable variable that subclasses bind from.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.data.model.TopBanner;

/**
 * Banner card of the home screen (item_home_banner): the card and its image.
 */
public abstract class BaseTopBannerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView bannerImage;

    @Bindable
    protected TopBanner topBanner;

    protected BaseTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , AppCompatImageView bannerImage
    ) {
        // The super call comes first, as Java requires, before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.bannerImage = bannerImage;
    }
}
