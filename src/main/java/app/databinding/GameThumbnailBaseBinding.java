/*
 * Abstract holder for a finished game card's thumbnail, title, tag and status views, plus the game
 * and showVideo values that a concrete subclass binds.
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
import jp.co.solvodor.ui.widgets.CustomTitleMissVideo;

/**
 * Card of a finished other/high-school game (item_other_hs_finish): thumbnail, title, tag and status lines.
 */
public abstract class GameThumbnailBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView liveStatus;

    @NonNull
    public final TextView gameTagName;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final CustomTitleMissVideo gameTitle;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showVideo;

    /**
     * Copies the six views the subclass located, in parameter order, into final fields.
     */
    protected GameThumbnailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView thumbnailView
        , ConstraintLayout layout
        , TextView liveStatus
        , TextView gameTagName
        , TextView textStatus
        , CustomTitleMissVideo gameTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.layout = layout;
        this.liveStatus = liveStatus;
        this.gameTagName = gameTagName;
        this.textStatus = textStatus;
        this.gameTitle = gameTitle;
    }

    /**
     * Implemented by the subclass, which decides what a true, false or null video flag does to the
     * card.
     */
    public abstract void setShowVideo(@Nullable Boolean showVideo);
}
