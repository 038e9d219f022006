/*
 * Abstract binding for the video card. It holds the four views as final fields and two bindable
 * values: the Video and a boxed live flag. A subclass supplies the views through the protected
 * constructor and must implement setLive. Only the video has a getter here, so the live flag can
 * be read only inside the subclass hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Video;

/**
 * Video card of the home screen (item_home_video): thumbnail, title and duration.
 */
public abstract class VideoBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView durationText;

    @Bindable
    protected Video video;

    /**
     * The flag is boxed, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean live;

    protected VideoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVideo
        , AppCompatImageView thumbnailView
        , TextView titleText
        , TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.thumbnailView = thumbnailView;
        this.titleText = titleText;
        this.durationText = durationText;
    }

    /**
     * The parameter is nullable, so an implementation must accept a null flag.
     */
    public abstract void setLive(@Nullable Boolean Live);

    @Nullable
    public Video getVideo() {
        return video;
    }
}
