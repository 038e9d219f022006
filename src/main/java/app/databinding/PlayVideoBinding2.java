/*
 * Maps a video screen's title, time, description, divider and related-videos label into the base
 * class. It also holds a PlayVideoViewModel set through variable id 14 without binding any of its
 * values. The constructor fills six slots, passes slots 3, 5, 2, 1 and 4 to the superclass in its
 * parameter order and schedules a first rebind. executeBindings only clears the lock-guarded dirty
 * flag and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayVideoBinding2 extends ItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Five views are found by id into slots 1 to 5 and the LinearLayout root takes slot 0,
     * matching the six slots requested below.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.text_title, 1);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.text_time, 2);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.text_description, 3);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.view_divider, 4);
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.text_related_videos, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public PlayVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlayVideoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order must follow the base constructor's parameters, which is why the slots
        // are passed as 3, 5, 2, 1, 4 rather than in id order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; with no data to write, it only keeps
                // hasPendingBindings true until the next pass.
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
        // Only id 14 is accepted; the caller gets false for any other id.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel ViewModel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag under the lock is the whole pass, since no expressions are bound.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
