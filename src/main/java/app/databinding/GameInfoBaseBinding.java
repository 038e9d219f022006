/*
 * Abstract base that holds five views of a game row as public final fields: two texts, a finish
 * text, a divider and a check image. It also holds a bindable Game that subclasses fill in. The
 * constructor only forwards the observable-slot count to ViewDataBinding and stores the views. Its
 * parameter order differs from the field order, so subclasses must pass arguments as the
 * parameters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView homeVsAway;
    @NonNull
    public final TextView finishText;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final AppCompatImageView imageCheck;
    // variables
    @Bindable
    protected Game game;

    protected GameInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageCheck, TextView gameName, TextView homeVsAway
            , TextView finishText, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.imageCheck = imageCheck;
        this.gameName = gameName;
        this.homeVsAway = homeVsAway;
        this.finishText = finishText;
        this.viewDivider = viewDivider;
    }

}
