/*
 * Declares the four views of a home-screen missed-game card and two bindable values, game and
 * free; GameCardBinding finds the views, stores the values and fills the views from them.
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
 * Missed other/high-school game card of the home screen (item_home_miss_school): thumbnail, date line
 * and title.
 */
public abstract class GameCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CustomTitleMissVideo titleText;

    /**
     * GameCardBinding writes this field in setGame and reads it again in executeBindings.
     */
    @Bindable
    protected Game game;

    @Bindable
    protected Boolean free;

    /**
     * The parameter order matches the slots GameCardBinding passes, 1 to 4, so a reordering here
     * must be mirrored there.
     */
    protected GameCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVideo
        , AppCompatImageView imageThumbnail
        , TextView dateText
        , CustomTitleMissVideo titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.imageThumbnail = imageThumbnail;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    /**
     * GameCardBinding implements this by storing the flag and setting dirty bit 0x1.
     */
    public abstract void setFree(@Nullable Boolean free);
}
