/*
 * Abstract base with no view fields, only a bindable BaseRecyclerViewModel for subclasses. Its
 * constructor just forwards the root and the observable-slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected BaseRecyclerViewModel viewModel;

    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

}
