/*
 * Abstract holder for a card's nine views, team logos, names, start time, status and info lines,
 * plus the game and the showCountDown flag that a concrete subclass binds.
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
 * Card of a game that starts within a day (item_home_today_before_1_day): team logos and names, start
 * time, the count-down text (textStatus) and the info line.
 */
public abstract class GameInfoCardBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageHomeLogo;

    @NonNull
    public final AppCompatImageView imageVisitorLogo;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textCountDownHeader;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textHomeName;

    @NonNull
    public final TextView textVisitorName;

    @NonNull
    public final TextView textTime;

    @Bindable
    protected Game game;

    @Bindable
    protected Boolean showCountDown;

    /**
     * Copies the nine views the subclass located, in parameter order, into final fields; nothing
     * else happens before the subclass takes over.
     */
    protected GameInfoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageHomeLogo
        , AppCompatImageView imageVisitorLogo
        , ConstraintLayout layout
        , TextView textStatus
        , TextView textCountDownHeader
        , TextView textInfo
        , TextView textHomeName
        , TextView textVisitorName
        , TextView textTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageHomeLogo = imageHomeLogo;
        this.imageVisitorLogo = imageVisitorLogo;
        this.layout = layout;
        this.textStatus = textStatus;
        this.textCountDownHeader = textCountDownHeader;
        this.textInfo = textInfo;
        this.textHomeName = textHomeName;
        this.textVisitorName = textVisitorName;
        this.textTime = textTime;
    }

    /**
     * Left to the subclass, which decides how a true, false or null count-down flag changes the
     * views.
     */
    public abstract void setShowCountDown(@Nullable Boolean ShowCountDown);
}
