/*
 * Abstract base for a list item bound to one GameClass. It keeps a root ConstraintLayout, three
 * AppCompatImageViews and a TextView in final fields assigned once by the constructor, and exposes
 * gameClass as the @Bindable value a subclass reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.GameClass;

public abstract class GameClassItemBinding extends ViewDataBinding {
    @Bindable
    protected GameClass gameClass;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView checkImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView logoBackImage;
    @NonNull
    public final TextView nameText;

    /**
     * The subclass passes views already taken from its mapping array, in this parameter order.
     */
    protected GameClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout,
                                   AppCompatImageView checkImage, AppCompatImageView iconImage,
                                   AppCompatImageView logoBackImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.logoBackImage = logoBackImage;
        this.nameText = nameText;
    }
}
