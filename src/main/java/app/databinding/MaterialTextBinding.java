/*
 * Abstract data-binding holder that exposes two MaterialTextViews and a divider view from a
 * layout. It declares no bindable variables, so it only gives typed access to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final MaterialTextView secondaryText;
    @NonNull
    public final View divider;

    /**
     * The views are kept in final fields exactly as given.
     */
    protected MaterialTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialTextView primaryText
        , MaterialTextView secondaryText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }
}
