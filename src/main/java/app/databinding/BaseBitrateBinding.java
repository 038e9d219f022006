/*
 * Exposes a bitrate row's image and two texts, with a Bitrate2d and a visibility flag as bindable
 * inputs. The setters are abstract, left for a subclass. The getters return the stored fields,
 * which stay null until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Bitrate2d;

/**
 * A bitrate row (item_live_bitrate): the bitrate's two texts and the check mark shown for the chosen one.
 */
public abstract class BaseBitrateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textPrimary;

    @NonNull
    public final AppCompatTextView textSecondary;

    @Bindable
    protected Boolean visible;

    @Bindable
    protected Bitrate2d bitrate;

    protected BaseBitrateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , AppCompatTextView textPrimary
        , AppCompatTextView textSecondary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * Takes a boxed Boolean, so callers may pass null as well as true or false. getVisible returns
     * whatever was last stored, which may be null.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return visible;
    }

    public abstract void setBitrate(@Nullable Bitrate2d bitrate);

    @Nullable
    public Bitrate2d getBitrate() {
        return bitrate;
    }
}
