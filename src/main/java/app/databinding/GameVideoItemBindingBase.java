/*
 * Stores final references to a card's container, thumbnail, date and teams views, plus the
 * bindable game and free flag that a subclass sets. The constructor only forwards the root and the
 * local field count to ViewDataBinding.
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
 * Missed-game card of the home screen (item_home_miss): thumbnail, date and team lines.
 */
public abstract class GameVideoItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView teamsText;

    @Bindable
    protected Game game;

    /**
     * A boxed Boolean, so null is accepted. setFree is abstract, so the subclass records its own
     * dirty bit when this value changes.
     */
    @Bindable
    protected Boolean free;

    protected GameVideoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVideo
        , AppCompatImageView imageThumbnail
        , TextView dateText
        , TextView teamsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.imageThumbnail = imageThumbnail;
        this.dateText = dateText;
        this.teamsText = teamsText;
    }

    public abstract void setFree(@Nullable Boolean free);
}
