/*
 * Abstract holder for a finished game card's nine views, logos, names, badge, status, info and vs
 * text, plus the game and showBadge values that a concrete subclass binds.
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
 * Card of a finished game (item_home_today_finish): team logos and names, badge, status and info lines.
 */
public abstract class GameMatchupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageHomeLogo;

    @NonNull
    public final AppCompatImageView imageVisitorLogo;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textBadge;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textHomeName;

    @NonNull
    public final TextView textVisitorName;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textVs;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showBadge;

    /**
     * Copies the nine views handed in by the subclass, in parameter order, into final fields.
     */
    protected GameMatchupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageHomeLogo
        , AppCompatImageView imageVisitorLogo
        , ConstraintLayout layout
        , TextView textBadge
        , TextView textInfo
        , TextView textHomeName
        , TextView textVisitorName
        , TextView textStatus
        , TextView textVs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageHomeLogo = imageHomeLogo;
        this.imageVisitorLogo = imageVisitorLogo;
        this.layout = layout;
        this.textBadge = textBadge;
        this.textInfo = textInfo;
        this.textHomeName = textHomeName;
        this.textVisitorName = textVisitorName;
        this.textStatus = textStatus;
        this.textVs = textVs;
    }

    /**
     * Implemented by the subclass, which chooses how a true, false or null badge flag changes the
     * card.
     */
    public abstract void setShowBadge(@Nullable Boolean showBadge);
}
