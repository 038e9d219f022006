/*
 * Holds the nine views of a two-team game card — layout, title line, logos and names of both
 * sides, a vs label, status and info — plus a bindable game and free-label flag. A subclass maps
 * the views and implements setShowFreeLabel and the binding; this class only keeps the view
 * references.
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
 * Card of a live game (item_home_today_live): team logos and names, free label (textTitle), status
 * and info lines.
 */
public abstract class ItemOtherHsFinishBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    /**
     * A plain TextView here, not the custom title widget used by the cancel card.
     */
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final AppCompatImageView imageHome;

    @NonNull
    public final TextView textHome;

    @NonNull
    public final TextView textVs;

    @NonNull
    public final TextView textVisitor;

    @NonNull
    public final AppCompatImageView imageVisitor;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textInfo;

    /**
     * No abstract setter is declared for game in this class.
     */
    @Bindable
    protected Game game;

    /**
     * Boxed, so it can hold null besides true and false.
     */
    @Bindable
    protected Boolean showFreeLabel;

    protected ItemOtherHsFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , TextView textTitle
        , AppCompatImageView imageHome
        , TextView textHome
        , TextView textVs
        , TextView textVisitor
        , AppCompatImageView imageVisitor
        , TextView textStatus
        , TextView textInfo
    ) {
        // Views are assigned in parameter order, home side before the vs label and the visitor
        // side.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.textTitle = textTitle;
        this.imageHome = imageHome;
        this.textHome = textHome;
        this.textVs = textVs;
        this.textVisitor = textVisitor;
        this.imageVisitor = imageVisitor;
        this.textStatus = textStatus;
        this.textInfo = textInfo;
    }

    public abstract void setShowFreeLabel(@Nullable Boolean showFreeLabel);
}
