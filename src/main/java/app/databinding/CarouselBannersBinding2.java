/*
 * Abstract base declaring the two @Bindable fields, carouselBanners and showBackground, that a
 * concrete binding sets and reads; it holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.CarouselBanners;

public abstract class CarouselBannersBinding2 extends ViewDataBinding {
    @Bindable
    protected CarouselBanners carouselBanners;
    @Bindable
    protected Boolean showBackground;

    protected CarouselBannersBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
