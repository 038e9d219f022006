/*
 * Holds the upcoming-event card's six views and the bindable mGame and mCardVisible inputs that a
 * subclass fills in. The views include an image and a plain View behind it. The constructor
 * forwards the component, root and local field count to ViewDataBinding before keeping each view.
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
 * Card of an upcoming event (item_event_before): image, title and time lines.
 */
public abstract class AbstractGameThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView timeAroundText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final View viewBackImage;

    @Bindable
    protected Game mGame;

    @Bindable
    protected Boolean mCardVisible;

    /**
     * Views arrive by position. backImage is the only image and viewBackImage the only plain View,
     * so those two cannot be swapped unnoticed, but the three TextViews can.
     */
    protected AbstractGameThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backImage
        , ConstraintLayout layout
        , TextView timeAroundText
        , TextView titleText
        , TextView textLabel
        , View viewBackImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.layout = layout;
        this.timeAroundText = timeAroundText;
        this.titleText = titleText;
        this.textLabel = textLabel;
        this.viewBackImage = viewBackImage;
    }

    public abstract void setCardVisible(@Nullable Boolean CardVisible);
}
