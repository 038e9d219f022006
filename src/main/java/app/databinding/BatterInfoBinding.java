/*
 * Abstract data-binding holder that carries one bindable BatterInfo for a layout and hands its
 * construction straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.BatterInfo;

public abstract class BatterInfoBinding extends ViewDataBinding {
    @Bindable
    protected BatterInfo batterInfo;

    /**
     * All three arguments go to ViewDataBinding unchanged.
     */
    protected BatterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
