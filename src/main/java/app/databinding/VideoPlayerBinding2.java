/*
 * Binds the video player fragment's layout. mapBindings fills a five-slot array with the root and
 * four views found by id, and the constructor passes them to VideoPlayerBinding in a fixed order.
 * The dirty-flag methods run an empty bind cycle. setViewModel only stores the view model, so
 * changing it leads to no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel;
import jp.softbank.mb.baseball.R;

/**
 * fragment_video_player: the root and its views are found by id; nothing is bound by expression.
 * The layout has no overlay view, so that slot stays null.
 */
public class VideoPlayerBinding2 extends VideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root (0) is found by its layout tag; these ids take slots 1 to 4.
        sViewsWithIds.put(R.id.player_container, 1);
        sViewsWithIds.put(R.id.layoutViewVideo, 2);
        sViewsWithIds.put(R.id.imageCapture, 3);
        sViewsWithIds.put(R.id.controls_layout, 4);
    }

    // dirty flag
    private  long dirtyFlags = -1L;

    public VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: image is slot 3, container slot 1,
        // controls slot 4 and the SurfaceView slot 2. A mismatched cast can throw
        // ClassCastException when the binding is built. The last argument is passed as null.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.view.SurfaceView) bindings[2]
                , null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks pending work, and executeBindings clears it without touching any
                // view.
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
        // 14 is the variable id accepted as the view model; any other id returns false.
        if (14 == variableId) {
            setViewModel((VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoPlayerViewModel ViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, which matches
        // executeBindings having nothing to bind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
