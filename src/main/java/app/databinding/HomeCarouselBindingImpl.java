/*
 * Keeps a carousel page's thumbnail in step with the banner LiveData of its view model.
 * setViewModel raises bit 0x2 and requests a rebind; executeBindings then registers that LiveData
 * as local field 0, so a later value change reaches onFieldChange, raises 0x1 and causes another
 * pass. Each pass reads the current banner and hands its thumbnail URL, or null, to
 * BindingAdapters.setImage together with a default drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.data.model.CarouselBanners;
import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds fragment_home_carousel: the thumbnail shows the image of the view model's banner and
 * follows it when the banner changes.
 */
public class HomeCarouselBindingImpl extends HomeCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and these ids take slots 1 and 2, hence 3 slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardBanner, 1);
        sViewsWithIds.put(R.id.thumbnail_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // Dirty bits: 0x1L = the banner LiveData (local field 0), 0x2L = viewModel, 0x4L = full rebind.
    private long mDirtyFlags = -1L;

    public HomeCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the banner LiveData observed in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // bindings[0] is the root view itself.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside the 0x7 mask of executeBindings, so a full rebind redoes the
            // thumbnail.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted; other ids return false and leave state unchanged.
        if (14 == variableId) {
            setViewModel((HomeCarouselViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeCarouselViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true tells the base class a rebind is
        // needed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeCarouselViewModel viewModel = this.viewModel;
        String thumbnailImage = null;

        // A new banner, a new view model or a full rebind; with no banner the placeholder shows.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<CarouselBanners> bannersData = null;
            if (viewModel != null) {
                bannersData = viewModel.getBanners();
            }
            // Registering on every pass moves observation to the current view model's LiveData,
            // and a null argument drops the old observer; LiveData changes are only delivered once
            // a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, bannersData);
            // getValue is null before any value has been set, which is treated like a missing
            // banner.
            CarouselBanners banner = bannersData != null ? bannersData.getValue() : null;
            if (banner != null) {
                thumbnailImage = banner.getThumbnailImage();
            }
            // The default drawable is resolved from the thumbnail view's own context on each pass.
            BindingAdapters.setImage(this.thumbnailView, thumbnailImage, null, AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.default_thumbnail), null, null, false, false, false, null, null, null);
        }
    }
}
