/*
 * Abstract holder for a missed game row's check image, missed label, teams text and divider, plus
 * its bindable game.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import jp.co.solvodor.data.model.Game;

/**
 * A missed game in the other-games list (item_select_game_miss): its teams, the missed label, the check mark.
 */
public abstract class GameLiveBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkImage;
    @NonNull
    public final android.widget.TextView textMissed;
    @NonNull
    public final android.widget.TextView homeVsAwayText;
    @NonNull
    public final android.view.View viewDivider;

    @Bindable
    protected Game game;

    /**
     * Keeps the four views the subclass resolved, in parameter order, as final fields.
     */
    protected GameLiveBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView checkImage
        , android.widget.TextView textMissed
        , android.widget.TextView homeVsAwayText
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.textMissed = textMissed;
        this.homeVsAwayText = homeVsAwayText;
        this.viewDivider = viewDivider;
    }
}
