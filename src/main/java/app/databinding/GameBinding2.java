/*
 * Abstract data-binding holder for a layout that shows one Game. It exposes an icon image, title,
 * date and score texts and a divider view, and keeps the bound Game in a bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final View dividerView;

    @Bindable
    protected Game game;

    /**
     * Each view arrives already looked up and is kept in a final field, so these references stay
     * fixed for the life of the binding.
     */
    protected GameBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , TextView titleText
        , TextView dateText
        , TextView scoreText
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.dividerView = dividerView;
    }
}
