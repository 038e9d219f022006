/*
 * Abstract holder for a missed game card's nine views, logos, names, status, info and vs text,
 * plus the game and showInfo values that a concrete subclass binds.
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
 * Card of a missed game (item_home_today_miss): team logos and names, status and info lines.
 */
public abstract class GameSummaryBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView homeLogoView;

    @NonNull
    public final AppCompatImageView visitorLogoView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView liveStatus;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView nameHome;

    @NonNull
    public final TextView nameVisitor;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textVs;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showInfo;

    /**
     * Stores the nine views resolved by the subclass, in parameter order, as final fields.
     */
    protected GameSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView homeLogoView
        , AppCompatImageView visitorLogoView
        , ConstraintLayout layout
        , TextView liveStatus
        , TextView textInfo
        , TextView nameHome
        , TextView nameVisitor
        , TextView textStatus
        , TextView textVs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLogoView = homeLogoView;
        this.visitorLogoView = visitorLogoView;
        this.layout = layout;
        this.liveStatus = liveStatus;
        this.textInfo = textInfo;
        this.nameHome = nameHome;
        this.nameVisitor = nameVisitor;
        this.textStatus = textStatus;
        this.textVs = textVs;
    }

    /**
     * The subclass decides how a true, false or null info flag shows on the card.
     */
    public abstract void setShowInfo(@Nullable Boolean showInfo);
}
