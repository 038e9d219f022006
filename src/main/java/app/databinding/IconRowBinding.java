/*
 * Holds the check mark, logo, logo background and name views of one team row for a subclass to
 * fill; there are no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The "all teams" row of the team filter (item_team_all): check mark, logo, logo background and name.
 */
public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageCheck;
    @NonNull
    public final AppCompatImageView imageLogo;
    @NonNull
    public final AppCompatImageView imageLogoBack;
    @NonNull
    public final TextView textName;

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageCheck
        , AppCompatImageView imageLogo
        , AppCompatImageView imageLogoBack
        , TextView textName) {
        // The views are stored as given in final fields, so the row's view references cannot
        // change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCheck = imageCheck;
        this.imageLogo = imageLogo;
        this.imageLogoBack = imageLogoBack;
        this.textName = textName;
    }
}
