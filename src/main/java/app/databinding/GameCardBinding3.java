/*
 * Declares the five views of a live-event card and two bindable values, game and live, for a
 * concrete binding to fill; this class adds no binding logic itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

/**
 * Card of a live event (item_event_live): image, title, indicator and live lines.
 */
public abstract class GameCardBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView liveIndicator;

    @NonNull
    public final TextView textLive;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected Game mGame;

    @Bindable
    protected Boolean mLive;

    /**
     * A subclass passes the views found in the layout in this order. Three of them are TextViews,
     * so a swap compiles but binds the wrong view.
     */
    protected GameCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView thumbnailView
        , ConstraintLayout layout
        , TextView liveIndicator
        , TextView textLive
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.layout = layout;
        this.liveIndicator = liveIndicator;
        this.textLive = textLive;
        this.titleText = titleText;
    }

    /**
     * Declared here so callers can set the live flag through this type without knowing the
     * concrete binding.
     */
    public abstract void setLive(@Nullable Boolean live);
}
