/*
 * Declares the views of a game header row (check image, home-versus-away text, start-time text and
 * a divider) plus a bindable Game. A subclass supplies the mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import jp.co.solvodor.data.model.Game;

public abstract class GameHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageCheck;
    @NonNull
    public final TextView textHomeVsAway;
    @NonNull
    public final TextView textStartTime;
    @NonNull
    public final android.view.View viewDivider;
    /**
     * The bindable game that a subclass reads when it rebinds.
     */
    @Bindable
    protected Game game;

    protected GameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageCheck
        , TextView textHomeVsAway
        , TextView textStartTime
        , android.view.View viewDivider
    ) {
        // All four view references are final, so they are fixed here for the lifetime of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCheck = imageCheck;
        this.textHomeVsAway = textHomeVsAway;
        this.textStartTime = textStartTime;
        this.viewDivider = viewDivider;
    }
}
