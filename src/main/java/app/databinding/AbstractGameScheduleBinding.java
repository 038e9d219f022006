/*
 * Keeps the schedule card's nine views as final fields, plus two bindable inputs, mGame and
 * mCardVisible, for a subclass to bind. The constructor hands the component, root and local field
 * count to ViewDataBinding, then stores each view in the order of its parameters. Callers must
 * therefore pass the views in that same order.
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
 * Card of a game that starts on a later day (item_home_today_before): team logos and names, start time,
 * the layout holding them and the info line.
 */
public abstract class AbstractGameScheduleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView homeLogo;

    @NonNull
    public final AppCompatImageView visitorLogo;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView homeNameText;

    @NonNull
    public final TextView textMatchStart;

    @NonNull
    public final TextView visitorNameText;

    @NonNull
    public final TextView matchTimeText;

    @Bindable
    protected Game mGame;

    /**
     * This is a boxed Boolean, so setCardVisible can receive null as well as true or false.
     */
    @Bindable
    protected Boolean mCardVisible;

    /**
     * Parameter position is the only link between a view and its field: home logo, visitor logo,
     * layout, then six TextViews. Swapping two of those texts still compiles but puts each field
     * on the wrong view, for example the start time in a team-name field.
     */
    protected AbstractGameScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView homeLogo
        , AppCompatImageView visitorLogo
        , ConstraintLayout layout
        , TextView textLabel
        , TextView textInfo
        , TextView homeNameText
        , TextView textMatchStart
        , TextView visitorNameText
        , TextView matchTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLogo = homeLogo;
        this.visitorLogo = visitorLogo;
        this.layout = layout;
        this.textLabel = textLabel;
        this.textInfo = textInfo;
        this.homeNameText = homeNameText;
        this.textMatchStart = textMatchStart;
        this.visitorNameText = visitorNameText;
        this.matchTimeText = matchTimeText;
    }

    public abstract void setCardVisible(@Nullable Boolean CardVisible);
}
