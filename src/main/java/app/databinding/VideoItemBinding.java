/*
 * Binds a video card: a Video model supplies the thumbnail image and title, and a nullable Boolean
 * live flag decides whether the duration text is shown. setLive sets bit 0x1, setVideo sets bit
 * 0x2 and invalidateAll sets bit 0x4, and each is followed by a rebind request. executeBindings
 * snapshots and clears the flags under the lock, then updates only the views whose inputs changed.
 * Mask 0x5 covers a change to live or a full refresh, and mask 0x6 covers a change to the video or
 * a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class VideoItemBinding extends VideoBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only cl_video is found by id, into slot 4. The card root is slot 0, and the thumbnail, title
     * and duration views fill slots 1 to 3 from their layout tags, five slots in all.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(jp.softbank.mb.baseball.R.id.cl_video, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    private long dirtyFlags = -1L;

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.thumbnailView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        // Registers this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both variable bits but inside both masks, so a full refresh
                // passes the 0x5 and 0x6 tests and rewrites every bound view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setLive((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setVideo((jp.co.solvodor.data.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(@Nullable java.lang.Boolean Live) {
        this.live = Live;
        synchronized(this) {
            // Bit 0x1 alone passes only the 0x5 test, so changing live touches the duration
            // visibility and nothing else.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setVideo(@Nullable jp.co.solvodor.data.model.Video Video) {
        this.video = Video;
        synchronized(this) {
            // Bit 0x2 alone passes only the 0x6 test, so a new Video rewrites the thumbnail and
            // title but not the visibility.
            dirtyFlags |= 0x2L;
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
        synchronized(this) {
            // The flags are copied and cleared under the lock so that setter calls made during
            // this pass set their bits again and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean live = this.live;
        int videoDurationTextViewVISIBLEViewGONE = 0;
        java.lang.String videoThumbnailImage = null;
        jp.co.solvodor.data.model.Video video = this.video;
        java.lang.String videoTitle = null;

        // A null live value unboxes to false through safeUnbox, so the duration text is GONE until
        // live is set to true.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read live
                    boolean liveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(live);
                if((dirtyFlags & 0x5L) != 0) {
                    if(liveGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read live ? View.VISIBLE : View.GONE
                    videoDurationTextViewVISIBLEViewGONE = ((liveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, after setVideo alone the flags are 0x2: 0x2 & 0x6 is nonzero, so the
        // thumbnail and title update, while 0x2 & 0x5 is zero, so the visibility is left as it
        // was.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null Video leaves both strings null, so null is passed on as the thumbnail
                // source and as the title.
                if (video != null) {
                    // read video.thumbnailImage
                    videoThumbnailImage = video.getThumbnailImage();
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The thumbnail string goes to setImage together with the default_thumbnail drawable
            // in two argument positions, looked up from the image view's context on each pass; the
            // remaining arguments are fixed nulls and false.
            jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnailView, videoThumbnailImage, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.default_thumbnail), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is written only when live changed or on a full refresh, so a new Video
            // alone keeps the current visibility.
            this.durationText.setVisibility(videoDurationTextViewVISIBLEViewGONE);
        }
    }
}
