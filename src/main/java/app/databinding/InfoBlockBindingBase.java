/*
 * Holds a button and three text views plus four bindable strings; no setters are declared here, so
 * a subclass decides how the strings are stored and pushed into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Login failure dialog (dialog_login_fail): three labels and a button, each bound to a string.
 */
public abstract class InfoBlockBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView thirdLabelView;
    @NonNull
    public final AppCompatTextView secondLabelView;
    @NonNull
    public final AppCompatTextView firstLabelView;

    /**
     * The constructor takes the views in reverse label order (third, second, first), so positional
     * callers must match that order.
     */
    @Bindable
    protected String firstLabel;
    @Bindable
    protected String secondLabel;
    @Bindable
    protected String thirdLabel;
    /**
     * Like the three labels, this is a plain String field with no setter in this class.
     */
    @Bindable
    protected String buttonText;

    protected InfoBlockBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , AppCompatTextView thirdLabelView
        , AppCompatTextView secondLabelView
        , AppCompatTextView firstLabelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.thirdLabelView = thirdLabelView;
        this.secondLabelView = secondLabelView;
        this.firstLabelView = firstLabelView;
    }
}
