/*
 * Loads the banner image of the bound top-banner item into an image view. setTopBanner stores the
 * item and sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2. Either bit makes
 * executeBindings read the image URL and pass it to the shared setImage adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class TopBannerItemBinding extends BaseTopBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card carries no expression, so it is mapped by id into slot 2. Slot 1 is the banner
        // image.
        sViewsWithIds.put(R.id.card_banner, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty bits: 0x1 banner, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public TopBannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates three slots: the root, the banner image and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.bannerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 0x2L;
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
        // Only id 5, the banner item, is accepted. Any other id returns false.
        if (5 == variableId) {
            setTopBanner((jp.co.solvodor.data.model.TopBanner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopBanner(@Nullable jp.co.solvodor.data.model.TopBanner topBanner) {
        this.topBanner = topBanner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvodor.data.model.TopBanner topBanner = this.topBanner;
        java.lang.String topBannerBannerImage = null;

        // 0x3 matches either bit. Example: a new banner gives 0x1 and a full rebind gives 0x2, and
        // both lead to a read of the image URL and a call to setImage.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null banner leaves the URL null, and setImage is still called with it, so a
                // row reused for a null item does not skip the image step.
                if (topBanner != null) {
                    topBannerBannerImage = topBanner.getBannerImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every argument except the view and the URL is fixed here, as nulls and three false
            // flags, whereas the live-player call supplies default drawables.
            jp.co.solvodor.utils.BindingAdapters.setImage(this.bannerImage, topBannerBannerImage, null, null, null, null, false, false, false, null, null, null);
        }
    }
}
