/*
 * Shows or hides a progress bar from the loading state of a VideoPlayerViewModel. setViewModel
 * stores the model and marks bit 0x2. executeBindings reads viewModel.getLoading(), registers that
 * LiveData in observable slot 0, and sets the bar VISIBLE for true and GONE otherwise. When the
 * LiveData changes, onFieldChange sets bit 0x1 so the next pass rereads it, and invalidateAll sets
 * bit 0x4. All three bits share the dirtyFlags long, guarded by the object lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel;
import jp.softbank.mb.baseball.R;

public class VideoPlayerBinding3 extends VideoPlayerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 come from these ids. Slot 0 is the root and slot 1 is the tagged progress
        // bar, which gives the five slots mapped below.
        sViewsWithIds.put(R.id.frame_video, 2);
        sViewsWithIds.put(R.id.view_bottom, 3);
        sViewsWithIds.put(R.id.layout_media_controller, 4);
    }
    // views
    @NonNull
    private final ProgressBar progressBar;

    // dirty flag
    private  long dirtyFlags = -1L;

    public VideoPlayerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.getLoading().
        super(bindingComponent, root, 1, (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[4], (ConstraintLayout) bindings[0]
                , (View) bindings[3]);
        // rootLayout was filled by the super call from slot 0, and its binding tag is cleared here
        // along with the progress bar's.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setViewModel((VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoPlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in the view-model bit so that pending bits from a LiveData change or an
            // invalidate are kept.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> viewModelF = null;
        VideoPlayerViewModel viewModel = this.viewModel;
        boolean viewModelFGetValue2 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.getLoading()
                viewModelF = viewModel != null ? viewModel.getLoading() : null;
                // Re-points slot 0 at the current LiveData so its later changes reach
                // onFieldChange. LiveData updates only arrive once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelF);


                // read viewModel.getLoading().getValue()
                viewModelFGetValue2 = ViewDataBinding.safeUnbox(viewModelF != null ? viewModelF.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFGetValue2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with loading holding true, a pass with dirty bit 0x2 gives 0x2 & 0x7
            // nonzero, and the bar becomes VISIBLE. When loading later turns false, bit 0x1
            // triggers a pass that sets GONE.
            this.progressBar.setVisibility(((viewModelFGetValue2) ? android.view.View.VISIBLE : android.view.View.GONE));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelF((MutableLiveData<Boolean>) object, fieldId);
            }
            default: return false;
        }
    }

    private boolean onChangeViewModelF(MutableLiveData<Boolean> object, int fieldId) {
        // Returning true makes the framework schedule a rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1 << 0;
                return true;
            }
        }
        return false;
    }

}
