/*
 * Abstract data-binding holder for a login layout bound to a LoginViewModel. It exposes a logo
 * image, three text views and a nested binding for an included header layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.login.LoginViewModel;

public abstract class LoginBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    /**
     * This is the binding of an included layout rather than a plain view; that layout's own views
     * are reached through it.
     */
    @NonNull
    public final LinearLayoutBinding headerBinding;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Stores the views as given; the nested binding arrives already built.
     */
    protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImage
        , LinearLayoutBinding headerBinding
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.headerBinding = headerBinding;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
