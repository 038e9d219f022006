/*
 * Keeps final references to the six views of a card plus a bindable game and a visibility flag,
 * and leaves setVisible for a subclass to implement. The constructor forwards the root and the
 * local field count to ViewDataBinding, then stores each view exactly as passed. It does no
 * binding of its own, so any view update depends on the subclass marking its dirty bits and
 * requesting a rebind.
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
 * Card of an event that starts within a day (item_event_before_live): image, title, time and the
 * count-down text (textStatus).
 */
public abstract class GameThumbnailBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView textLabel;

    @Bindable
    protected Game game;

    /**
     * A boxed Boolean, so a null flag is possible and stays distinct from false for whatever
     * subclass reads it.
     */
    @Bindable
    protected Boolean visible;

    protected GameThumbnailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView thumbnail
        , ConstraintLayout layout
        , TextView textStatus
        , TextView timeText
        , TextView titleText
        , TextView textLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.layout = layout;
        this.textStatus = textStatus;
        this.timeText = timeText;
        this.titleText = titleText;
        this.textLabel = textLabel;
    }

    public abstract void setVisible(@Nullable Boolean Visible);
}
