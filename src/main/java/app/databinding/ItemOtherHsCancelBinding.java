/*
 * Holds the layout, thumbnail, title, date and status views of a game card plus a bindable game
 * and free-label flag. A subclass maps the views and implements setShowFreeLabel and the binding;
 * this class only stores the view references.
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
import jp.co.solvodor.ui.widgets.CustomTitleMissVideo;

/**
 * Card of a cancelled other/high-school game (item_other_hs_cancel): thumbnail, title, date and status
 * lines.
 */
public abstract class ItemOtherHsCancelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    /**
     * Typed as the app's CustomTitleMissVideo widget rather than TextView, unlike the other text
     * views here.
     */
    @NonNull
    public final CustomTitleMissVideo textTitle;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textStatus;

    @Bindable
    protected Game game;

    /**
     * Boxed, so null is a possible value besides true and false.
     */
    @Bindable
    protected Boolean showFreeLabel;

    protected ItemOtherHsCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , AppCompatImageView imageThumbnail
        , CustomTitleMissVideo textTitle
        , TextView textDate
        , TextView textStatus
    ) {
        // Views are stored in constructor order: layout, thumbnail, title, date, status.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.imageThumbnail = imageThumbnail;
        this.textTitle = textTitle;
        this.textDate = textDate;
        this.textStatus = textStatus;
    }

    public abstract void setShowFreeLabel(@Nullable Boolean showFreeLabel);
}
