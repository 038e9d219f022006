/*
 * Abstract view binding for a layout with one button and two text views. It exposes those views as
 * final public fields and holds three bindable strings, primary, secondary and tertiary, whose
 * setters are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

	// variables
    @Bindable
    protected String mSecondaryText;
    @Bindable
    protected String mTertiaryText;
    @Bindable
    protected String mPrimaryText;

	// views
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView primaryTextView;


	/**
	 * The views arrive already resolved by the concrete subclass, so the argument order that
	 * subclass uses must match this parameter list.
	 */
	protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , AppCompatButton actionButton
	    , AppCompatTextView titleText
	    , AppCompatTextView primaryTextView
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.primaryTextView = primaryTextView;
	}

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setTertiaryText(@Nullable String tertiaryText);

    public abstract void setPrimaryText(@Nullable String primaryText);
}
