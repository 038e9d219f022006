/*
 * Holds the missed-event card's five views and two bindable inputs, a Game and a showFreeLabel
 * flag, for a subclass to write into those views. The constructor passes the component, root and
 * observed-field count to ViewDataBinding, then keeps each view it is handed. Only showFreeLabel
 * gets an abstract setter here.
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
 * Card of a missed event (item_event_miss): image, title, date and status lines.
 */
public abstract class AbstractGameCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textStatus;

    @Bindable
    protected Game game;

    /**
     * This is a boxed Boolean, so null is a possible value besides true and false, and
     * setShowFreeLabel accepts it.
     */
    @Bindable
    protected Boolean showFreeLabel;

    protected AbstractGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , AppCompatImageView imageThumbnail
        , TextView textTitle
        , TextView textDate
        , TextView textStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.imageThumbnail = imageThumbnail;
        this.textTitle = textTitle;
        this.textDate = textDate;
        this.textStatus = textStatus;
    }

    public abstract void setShowFreeLabel(@Nullable Boolean showFreeLabel);
}
