/*
 * Holds final references to seven views of a game card, including a custom title view, plus two
 * bindable values: a game and a district flag. A subclass binds these values to the views. The
 * constructor forwards the root and the local field count to ViewDataBinding and stores the views
 * in the order given. setShowDistrict is abstract, so the subclass decides which dirty bit and
 * which views the flag affects.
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
 * Missed-game card of an other/high-school game (item_missed_video_school): thumbnail, title, game
 * lines, badge and the date line (tvDate).
 */
public abstract class GameVideoCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView gameClassName;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final CustomTitleMissVideo titleView;

    @Bindable
    protected Game game;

    /**
     * Null is allowed because the type is a boxed Boolean.
     */
    @Bindable
    protected Boolean showDistrict;

    /**
     * The views arrive in the order the subclass reads them from its bindings array.
     */
    protected GameVideoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVideo
        , AppCompatImageView thumbnail
        , TextView badge
        , TextView gameClassName
        , TextView gameName
        , TextView tvDate
        , CustomTitleMissVideo titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.gameClassName = gameClassName;
        this.gameName = gameName;
        this.tvDate = tvDate;
        this.titleView = titleView;
    }

    public abstract void setShowDistrict(@Nullable Boolean ShowDistrict);
}
