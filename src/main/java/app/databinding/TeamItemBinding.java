/*
 * Holds the four views of one team row as final fields, plus the bindable team they display. A
 * concrete subclass passes the views through the protected constructor, which hands the binding
 * component, root and observed-field count to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Team;

/**
 * Team row of the team filter (item_team): check mark, logo, logo background and name.
 */
public abstract class TeamItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView imageLogoBack;

    @NonNull
    public final TextView teamNameText;

    @Bindable
    protected Team mTeam;

    protected TeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView checkImage
        , AppCompatImageView logoImage
        , AppCompatImageView imageLogoBack
        , TextView teamNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.logoImage = logoImage;
        this.imageLogoBack = imageLogoBack;
        this.teamNameText = teamNameText;
    }
}
