/*
 * Abstract holder for a cancelled game row's four views and its bindable game.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import jp.co.solvodor.data.model.Game;

/**
 * A cancelled game in the other-games list (item_select_game_canceled): its teams, the cancelled label, the check mark.
 */
public abstract class GameItemBinding6 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    @NonNull
    public final android.widget.TextView textCancel;
    @NonNull
    public final android.widget.TextView liveText;
    @NonNull
    public final android.view.View viewDivider;

    @Bindable
    protected Game game;

    /**
     * Keeps the four views passed in by the subclass, in parameter order, as final fields.
     */
    protected GameItemBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView thumbnailView
        , android.widget.TextView textCancel
        , android.widget.TextView liveText
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.textCancel = textCancel;
        this.liveText = liveText;
        this.viewDivider = viewDivider;
    }
}
