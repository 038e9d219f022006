/*
 * Holds the ten indicator views of a carousel indicator layout and a bindable home view model for
 * a subclass to bind. Views come in through the constructor and are stored in final fields; how
 * the model drives them is left to the subclass's setViewModel and its binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.home.HomeViewModel;

/**
 * Carousel page indicators (layout_carousel_indicator): ten bars bound to the home view model.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    @NonNull
    public final View indicator1;
    /**
     * indicator10 sits between indicator1 and indicator2 in the constructor, so positional callers
     * must follow that order, not numeric order.
     */
    @NonNull
    public final View indicator10;
    @NonNull
    public final View indicator2;
    @NonNull
    public final View indicator3;
    @NonNull
    public final View indicator4;
    @NonNull
    public final View indicator5;
    @NonNull
    public final View indicator6;
    @NonNull
    public final View indicator7;
    @NonNull
    public final View indicator8;
    @NonNull
    public final View indicator9;

    /**
     * Written only through the subclass's setViewModel; nothing in this class reads it.
     */
    @Bindable
    protected HomeViewModel viewModel;

    protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View indicator1, View indicator10, View indicator2, View indicator3, View indicator4
        , View indicator5, View indicator6, View indicator7, View indicator8, View indicator9) {
        // The count tells the base class how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator1 = indicator1;
        this.indicator10 = indicator10;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
        this.indicator7 = indicator7;
        this.indicator8 = indicator8;
        this.indicator9 = indicator9;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
