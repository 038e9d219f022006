/*
 * Sets the background of a MaterialCardView root from a nullable Boolean, choosing between two
 * drawables. setVisibleFlag stores the flag in showBackground, marks bit 0x2 and requests a
 * rebind; invalidateAll marks bit 0x4. executeBindings acts when either bit is in the 0x6 mask.
 * setCarouselBanners only stores its value and marks nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.CarouselBanners;
import jp.softbank.mb.baseball.R;

public class CarouselBannerBindingImpl extends CarouselBannersBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CarouselBannerBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setCarouselBanners(@Nullable CarouselBanners carouselBanners) {
        this.carouselBanners = carouselBanners;
    }

    public void setVisibleFlag(@Nullable Boolean visibleFlag) {
        this.showBackground = visibleFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleFlag = this.showBackground;
        android.graphics.drawable.Drawable mboundView0Background = null;
        boolean visibleFlagBoolean = false;

        // safeUnbox turns null into false, so an unset flag gives bg_white20_radius_1, while true
        // gives bg_white_radius_1.
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(visibleFlag)
            visibleFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag);
            if((dirtyFlags & 0x6L) != 0) {
                if(visibleFlagBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Loaded through AppCompatResources with the card's own context so the drawable
            // resolves against its theme.
            mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), ((visibleFlagBoolean) ? (R.drawable.bg_white_radius_1) : (R.drawable.bg_white20_radius_1)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls in the 0x6 mask, so a full invalidation reapplies the background.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 casts to CarouselBanners, id 9 to Boolean; any other id returns false.
        if (5 == variableId) {
            setCarouselBanners((CarouselBanners) variable);
        } else if (9 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the root card is mapped (one slot); its tag is cleared and a full binding is scheduled.
     */
    private CarouselBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
