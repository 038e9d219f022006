/*
 * Abstract holder for a game card's seven views plus two bindable values, game and visible, which
 * a concrete subclass fills and binds.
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
 * Card of an upcoming other/high-school game (item_other_hs_before): thumbnail, title, game name and
 * time lines.
 */
public abstract class GameInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView gameNameView;

    @NonNull
    public final TextView timeAroundView;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final CustomTitleMissVideo titleView;

    @NonNull
    public final View viewBackImage;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean visible;

    /**
     * Stores the views the subclass resolved, in parameter order; every view field is final and
     * set only here.
     */
    protected GameInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView thumbnailView
        , ConstraintLayout layout
        , TextView gameNameView
        , TextView timeAroundView
        , TextView textLabel
        , CustomTitleMissVideo titleView
        , View viewBackImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.layout = layout;
        this.gameNameView = gameNameView;
        this.timeAroundView = timeAroundView;
        this.textLabel = textLabel;
        this.titleView = titleView;
        this.viewBackImage = viewBackImage;
    }

    /**
     * Each concrete subclass must accept the visible flag, which may be null, and decide how it
     * reaches the views.
     */
    public abstract void setVisible(@Nullable Boolean Visible);
}
