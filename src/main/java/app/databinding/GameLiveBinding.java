/*
 * Abstract holder for a game card's thumbnail, title, badge, name, time and count-down views, plus
 * the game and showBadge values that a concrete subclass binds.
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
 * Card of an other/high-school game that starts within a day (item_other_hs_before_live): thumbnail,
 * title, badge, game name, time and the count-down text (textStatus).
 */
public abstract class GameLiveBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textBadge;

    @NonNull
    public final TextView textGameName;

    @NonNull
    public final TextView textTimeAround;

    @NonNull
    public final CustomTitleMissVideo titleMissVideo;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showBadge;

    /**
     * Stores the seven views the subclass located, in parameter order, into final fields.
     */
    protected GameLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageThumbnail
        , ConstraintLayout layout
        , TextView textStatus
        , TextView textBadge
        , TextView textGameName
        , TextView textTimeAround
        , CustomTitleMissVideo titleMissVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageThumbnail = imageThumbnail;
        this.layout = layout;
        this.textStatus = textStatus;
        this.textBadge = textBadge;
        this.textGameName = textGameName;
        this.textTimeAround = textTimeAround;
        this.titleMissVideo = titleMissVideo;
    }

    /**
     * The subclass decides how a true, false or null badge flag affects the views.
     */
    public abstract void setShowBadge(@Nullable Boolean showBadge);
}
