/*
 * Abstract binding base with no view fields, holding only a bindable change-plan view model for a
 * concrete subclass to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel;

public abstract class ChangePlanBinding extends ViewDataBinding {


	protected ChangePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}


    @Bindable
    protected ChangePlanViewModel mViewModel;

}
