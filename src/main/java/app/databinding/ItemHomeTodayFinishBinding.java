/*
 * Holds the nine views of a game card — both team logos and names, a layout and several text lines
 * — plus a bindable game and a visibility flag. A subclass maps the views, implements setVisible
 * and performs the binding; this class only stores the view references passed to its constructor.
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
 * Card of a cancelled game (item_home_today_canceled): team logos and names, status and info lines.
 */
public abstract class ItemHomeTodayFinishBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView homeLogoView;

    @NonNull
    public final AppCompatImageView visitorLogoView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView homeNameView;

    @NonNull
    public final TextView visitorNameView;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textVs;

    /**
     * No abstract setter is declared here for game, unlike visible.
     */
    @Bindable
    protected Game game;

    /**
     * Boxed, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean visible;

    protected ItemHomeTodayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView homeLogoView
        , AppCompatImageView visitorLogoView
        , ConstraintLayout layout
        , TextView textLabel
        , TextView textInfo
        , TextView homeNameView
        , TextView visitorNameView
        , TextView textStatus
        , TextView textVs
    ) {
        // Views are assigned in the same order as the constructor parameters; callers must pass
        // the logos first, then the layout, then the text views.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLogoView = homeLogoView;
        this.visitorLogoView = visitorLogoView;
        this.layout = layout;
        this.textLabel = textLabel;
        this.textInfo = textInfo;
        this.homeNameView = homeNameView;
        this.visitorNameView = visitorNameView;
        this.textStatus = textStatus;
        this.textVs = textVs;
    }

    /**
     * The parameter name is capitalised; it is the value for the visible field.
     */
    public abstract void setVisible(@Nullable Boolean Visible);
}
