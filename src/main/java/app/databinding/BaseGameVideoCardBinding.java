/*
 * Holds the home missed-event card's container, thumbnail and two texts, plus a bindable Game and
 * a free flag, for a subclass to bind. The constructor forwards the component, root and local
 * field count to ViewDataBinding before storing each view.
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
 * Missed-event card of the home screen (item_home_miss_event): thumbnail, date and title lines.
 */
public abstract class BaseGameVideoCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean free;

    /**
     * dateText comes before titleText in the parameters. Both are TextViews, so swapping the
     * arguments compiles but leaves each field pointing at the other's view.
     */
    protected BaseGameVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVideo
        , AppCompatImageView imageThumbnail
        , TextView dateText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.imageThumbnail = imageThumbnail;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setFree(@Nullable Boolean free);
}
