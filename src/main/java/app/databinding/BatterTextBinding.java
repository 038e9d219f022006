/*
 * Binds a layout whose only mapped view is one AppCompatTextView at the root. It holds a
 * BatterInfo model for the base class but writes none of its values into views. The public
 * constructor maps the view tree once, and the private one stores the text view and schedules a
 * first rebind. A lock-guarded dirty flag then records whether a rebind is pending until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BatterTextBinding extends BatterInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView batterText;

    private long dirtyFlags = -1L;

    public BatterTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot because only the root is mapped; with no includes and
        // no id table, index 0 holds the root text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private BatterTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.batterText = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        // Clearing the tag removes the binding marker that the layout put on the view once the
        // view is captured in the field.
        this.batterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings report true until
                // executeBindings resets the flag to zero.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (5 == variableId) {
            setBatterInfo((jp.co.solvodor.data.model.BatterInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBatterInfo(@Nullable jp.co.solvodor.data.model.BatterInfo BatterInfo) {
        // Only stores the reference in the base class's field; no dirty bit is set and no rebind
        // is requested, and executeBindings reads nothing from it.
        this.batterInfo = BatterInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
