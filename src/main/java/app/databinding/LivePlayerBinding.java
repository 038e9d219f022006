/*
 * Binds a live-player screen to its view model. A loading flag drives the progress bar, a
 * countdown string fills the preparing text, and the game's thumbnail goes into the capture image,
 * while an included sign-up layout is bound as a child. setViewModel marks the model dirty.
 * executeBindings then reads each LiveData from the model, registers it under a fixed local id (0
 * loading, 2 countdown, 3 game) and writes its current value. A later change to a registered
 * LiveData comes back through onFieldChange with that id and sets one dirty bit, so only the views
 * tied to it are rewritten. Invalidation, pending checks, the lifecycle owner and each bind pass
 * are also forwarded to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.softbank.mb.baseball.R;

public class LivePlayerBinding extends BaseLivePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the item_sign_up_google layout, and its binding is placed in
        // slot 4 of the 27 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"item_sign_up_google"}, new int[]{4}, new int[]{R.layout.item_sign_up_google});
        // Views that carry no expression are found by resource id and placed in slots 5 through
        // 26. Only the root and slots 1 to 4 are reached otherwise.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameVideo, 5);
        sViewsWithIds.put(R.id.layoutViewVideo, 6);
        sViewsWithIds.put(R.id.viewBottom, 7);
        sViewsWithIds.put(R.id.imageCapture, 8);
        sViewsWithIds.put(R.id.layoutMediaController, 9);
        sViewsWithIds.put(R.id.viewBackPreparing, 10);
        sViewsWithIds.put(R.id.textPreparing, 11);
        sViewsWithIds.put(R.id.groupPreparing, 12);
        sViewsWithIds.put(R.id.viewBack, 13);
        sViewsWithIds.put(R.id.textLogin, 14);
        sViewsWithIds.put(R.id.baselineLayout, 15);
        sViewsWithIds.put(R.id.textLoginAction, 16);
        sViewsWithIds.put(R.id.groupLogin, 17);
        // The views the fragment reads by id: container, player, overlays and their messages.
        sViewsWithIds.put(R.id.layout_container, 18);
        sViewsWithIds.put(R.id.layout_player, 19);
        sViewsWithIds.put(R.id.view_overlay, 20);
        sViewsWithIds.put(R.id.layout_overlay_message, 21);
        sViewsWithIds.put(R.id.text_overlay_message, 22);
        sViewsWithIds.put(R.id.layout_view_limit, 23);
        sViewsWithIds.put(R.id.layout_login, 24);
        sViewsWithIds.put(R.id.text_login_title, 25);
        sViewsWithIds.put(R.id.layout_dvr, 26);
    }

    /**
     * Held here rather than in the base class. It comes from slot 1 and is the only view whose
     * visibility follows the loading flag.
     */
    @NonNull
    private final ProgressBar progressBar;
    // dirty bits: 0x1 loading, 0x2 included layout, 0x4 countdown text, 0x8 game data, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public LivePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates all 27 slots, so every index named in the static tables exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private LivePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, which onFieldChange
        // dispatches. Slots 1, 2 and 3 are the progress bar, capture image and preparing text, the
        // views that have expressions.
        super(bindingComponent, root, 4
                , (com.google.android.material.internal.BaselineLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (ContainerLayoutBinding) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.SurfaceView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.view.View) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
        );
        this.imageCapture.setTag(null);
        // Attaches the included sign-up binding as a child. The executeBindingsOn call at the end
        // of each pass then binds it.
        setContainedBinding(this.layoutSignUpGoogle);
        this.layoutViewVideo.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textPreparing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which is part of every mask executeBindings tests, so
            // the next pass rewrites every view.
            mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own dirty bits, so it has to be invalidated separately for
        // a full refresh to reach it.
        layoutSignUpGoogle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a caller waiting for settled bindings also
        // waits for the sign-up section.
        if (layoutSignUpGoogle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14, the view model, can be set. The individual LiveData values are reached
        // through it during the bind.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index an observable was registered under. Each case casts the object
        // back to its type and maps it to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to
        // 0x8. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIncludedBinding((ContainerLayoutBinding) object, fieldId);
            case 2:
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeGameLiveData((androidx.lifecycle.MutableLiveData<jp.co.solvodor.data.model.Game>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(ContainerLayoutBinding IncludedBinding, int fieldId) {
        // Sets 0x2, which makes hasPendingBindings report work. The child itself is bound by
        // executeBindingsOn at the end of every pass, whichever bits are set.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
        // Only fieldId 0 is acted on. Any other id returns false, which tells the caller no rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        // Local id 2 is the id executeBindings registers the countdown LiveData under, and bit 0x4
        // is the bit the preparing text is gated on.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGameLiveData(androidx.lifecycle.MutableLiveData<jp.co.solvodor.data.model.Game> GameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so its LiveData observations start and
        // stop with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSignUpGoogle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel viewModel = this.viewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGameDataThumbnailImage = null;
        java.lang.String viewModelCountdownTextGetValue;
        // 0x3d is every bit except 0x2, the included-layout bit. Example: only the game LiveData
        // fired, so dirtyFlags is 0x8. The block is entered, but 0x8 & 0x31 and 0x8 & 0x34 are
        // zero, so loading is skipped and the countdown stays null. 0x8 & 0x38 is nonzero, so the
        // game is read and only imageCapture is rewritten.
        if ((dirtyFlags & 0x3dL) != 0) {
            long loadingDirtyFlags = dirtyFlags & 0x31L;
            if (loadingDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoading();
                }
                // Registering again on each pass keeps local id 0 pointed at the model's current
                // LiveData. With a null model, null is registered, which drops the previous
                // observation.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);
                // A missing LiveData or a null value unboxes to false and hides the bar as GONE.
                // Only true leaves the default 0, which is View.VISIBLE.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= loading ? 0x80L : 0x40L;
                }
                if (!loading) {
                    viewModelLoadingViewVISIBLEViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelCountdownText = null;
                if (viewModel != null) {
                    viewModelCountdownText = viewModel.getCountdownText();
                }
                updateLiveDataRegistration(2, viewModelCountdownText);
                // A null model, LiveData or value gives null text, which clears textPreparing.
                if (viewModelCountdownText != null) {
                    viewModelCountdownTextGetValue = viewModelCountdownText.getValue();
                } else {
                    viewModelCountdownTextGetValue = null;
                }
            } else {
                viewModelCountdownTextGetValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<jp.co.solvodor.data.model.Game> viewModelGameData = null;
                if (viewModel != null) {
                    viewModelGameData = viewModel.getGameData();
                }
                updateLiveDataRegistration(3, viewModelGameData);
                jp.co.solvodor.data.model.Game viewModelGameDataGetValue;
                if (viewModelGameData != null) {
                    viewModelGameDataGetValue = viewModelGameData.getValue();
                } else {
                    viewModelGameDataGetValue = null;
                }
                // A null game leaves the thumbnail URL null, but setImage is still called below,
                // so the image step is not skipped.
                if (viewModelGameDataGetValue != null) {
                    viewModelGameDataThumbnailImage = viewModelGameDataGetValue.getThumbnailImage();
                }
            }
        } else {
            viewModelCountdownTextGetValue = null;
            viewModelGameDataThumbnailImage = null;
        }
        // The write steps reuse the read masks, so a view is touched only when the value feeding
        // it was recomputed in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            // The default_thumbnail drawable is passed in two argument positions, and the
            // remaining arguments are fixed nulls and false flags.
            jp.co.solvodor.utils.BindingAdapters.setImage(this.imageCapture, viewModelGameDataThumbnailImage, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCapture.getContext(), R.drawable.default_thumbnail), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageCapture.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPreparing, viewModelCountdownTextGetValue);
        }
        // Runs the child's bindings last on every pass, whatever bits this binding had.
        executeBindingsOn(layoutSignUpGoogle);
    }
}
