/*
 * Holds the live player screen's views, found by id through mapBindings: the video frame, the
 * media-controller container, the bottom divider and the progress bar, exposed as public final
 * fields for the screen's code to drive. The view model arrives under variable id 14 and is only
 * stored; no expression reads it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel;
import jp.softbank.mb.baseball.R;

/**
 * fragment_bc_live_player: the video frame, its controller container, a divider and a progress bar,
 * all found by id; the view model is held, nothing is bound from it.
 */
public class BcLivePlayerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id takes a slot of the bindings array, and slot 0 is the root; these slots must
        // match the casts in the private constructor.
        sViewsWithIds.put(R.id.frame_video, 1);
        sViewsWithIds.put(R.id.layout_media_controller, 2);
        sViewsWithIds.put(R.id.view_bottom, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameVideo;
    @NonNull
    public final RelativeLayout layoutMediaController;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected BcLivePlayerViewModel viewModel;
    /**
     * invalidateAll sets this to 0x2, and hasPendingBindings reports true until executeBindings
     * sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public BcLivePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BcLivePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.frameVideo = (FrameLayout) bindings[1];
        this.layoutMediaController = (RelativeLayout) bindings[2];
        this.viewBottom = (View) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        // Clears the layout's binding tag on the root, then setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 14 returns false and leaves the binding as it was.
        if (14 == variableId) {
            setViewModel((BcLivePlayerViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model without setting a dirty bit or asking for a rebind, since nothing on screen
     * depends on it.
     */
    public void setViewModel(@Nullable BcLivePlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
