/*
 * Holds the missed-games list card's container, thumbnail and two texts, plus a bindable Game and
 * a showFree flag, for a subclass to bind. The constructor forwards the component, root and local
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
 * Missed-game card of the missed-games list (item_missed_video): thumbnail, date and team lines.
 */
public abstract class BaseGameVideoListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTeams;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showFree;

    /**
     * tvDate comes before tvTeams. Both are TextViews, so a caller that swaps them still compiles,
     * and each field then points at the wrong view.
     */
    protected BaseGameVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVideo
        , AppCompatImageView imageThumbnail
        , TextView tvDate
        , TextView tvTeams
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.imageThumbnail = imageThumbnail;
        this.tvDate = tvDate;
        this.tvTeams = tvTeams;
    }

    public abstract void setShowFree(@Nullable Boolean showFree);
}
