/*
 * Holds the description, related-videos caption, time, title and divider views of a video header
 * row plus a bindable play-video view model. A subclass supplies the views and any binding from
 * the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel;

/**
 * The header row of the related-videos list (item_header_video_vod): the video's title, time and
 * description, a divider and the related-videos caption.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView textRelatedVideos;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View viewDivider;

    /**
     * No setter is declared here; a subclass assigns it.
     */
    @Bindable
    protected PlayVideoViewModel viewModel;

    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText
        , TextView textRelatedVideos
        , TextView textTime
        , TextView titleText
        , View viewDivider
    ) {
        // Views are assigned in constructor order, which is alphabetical by field name.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.textRelatedVideos = textRelatedVideos;
        this.textTime = textTime;
        this.titleText = titleText;
        this.viewDivider = viewDivider;
    }
}
