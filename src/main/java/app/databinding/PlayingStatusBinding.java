/*
 * Binds a status layout with a ConstraintLayout root and three views found by id, and has no
 * variables or expressions. The constructor maps four slots and hands the label text, the playing
 * text and the point view to MaterialTextBinding in that order, which is the reverse of their slot
 * numbers. invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty value, so no view is written during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jp.softbank.mb.baseball.R;

public class PlayingStatusBinding extends MaterialTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 come from these ids and slot 0 is the root, so mapBindings below is asked
        // for four slots.
        sViewsWithIds.put(R.id.view_point, 1);
        sViewsWithIds.put(R.id.text_playing, 2);
        sViewsWithIds.put(R.id.text_label, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1L;

    public PlayingStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the text_label view and bindings[1] is the view_point view, so the
        // arguments run from slot 3 down to slot 1.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
