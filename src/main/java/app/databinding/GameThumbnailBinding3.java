/*
 * Holds final references to the five views of a card and two bindable values, a game and a badge
 * flag. A subclass fills these values and binds them to the views. The constructor only passes the
 * root and the local field count to ViewDataBinding and stores the views in the order they arrive.
 * setShowBadge is left abstract, so the subclass chooses how the flag is recorded and which views
 * it changes.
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
 * Card of a cancelled event (item_event_cancel): image, title, badge and status lines.
 */
public abstract class GameThumbnailBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textBadge;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textTitle;

    /**
     * Both values are protected so a subclass setter can store them before it requests a rebind.
     * Both may be null.
     */
    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showBadge;

    protected GameThumbnailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageThumbnail
        , ConstraintLayout layout
        , TextView textBadge
        , TextView textStatus
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageThumbnail = imageThumbnail;
        this.layout = layout;
        this.textBadge = textBadge;
        this.textStatus = textStatus;
        this.textTitle = textTitle;
    }

    public abstract void setShowBadge(@Nullable Boolean showBadge);
}
