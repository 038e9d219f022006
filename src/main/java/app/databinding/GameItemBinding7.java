/*
 * Abstract base for an item binding that holds a logo image, home and away name texts and a
 * divider view in final fields set once, plus a @Bindable Game for a subclass to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameItemBinding7 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView awayNameText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView homeNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @Bindable
    protected Game game;

    /**
     * Parameters arrive in a different order from the field declarations: logo, home, away, then
     * divider.
     */
    protected GameItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                               androidx.appcompat.widget.AppCompatImageView logoImage, android.widget.TextView homeNameText,
                               android.widget.TextView awayNameText, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.divider = divider;
    }
}
