/*
 * Binds one carousel banner. setCarouselBanners stores the banner, sets dirty bit 0x1 and requests
 * a rebind, and executeBindings copies its title into the banner text. The image, root, text and
 * divider are found by id and handed to the superclass, but only the text is bound.
 * executeBindings clears the flags without testing them and always rewrites the text, so every
 * pass sets it, including the first one scheduled by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.solvodor.data.model.CarouselBanners;
import jp.softbank.mb.baseball.R;

/**
 * item_home_top: a carousel banner's title goes to its label.
 */
public class CarouselBannerBinding extends CarouselBannersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.banner_text, 2);
        sViewsWithIds.put(R.id.banner_divider, 3);
    }
    // bit 0x1: carouselBanners, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public CarouselBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CarouselBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the superclass's bannerLayout, which is why the tag is cleared
        // through that field.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]
            , (TextView) bindings[2], (View) bindings[3]);
        this.bannerLayout.setTag(null);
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
            // Reading the flags uses the same lock as setting and clearing them, so a value set
            // after a pass still shows as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 is the only variable; any other id returns false and changes nothing.
        if (5 == variableId) {
            setCarouselBanners((CarouselBanners) variable);
            return true;
        }
        return false;
    }

    public void setCarouselBanners(@Nullable CarouselBanners CarouselBanners) {
        this.carouselBanners = CarouselBanners;
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null banner gives null text, which empties the label.
        TextViewBindingAdapter.setText(this.bannerText, carouselBanners != null ? carouselBanners.getTitle() : null);
    }
}
