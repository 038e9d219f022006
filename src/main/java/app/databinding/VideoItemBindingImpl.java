/*
 * Fills a video card from two variables. A Video supplies the thumbnail URL and the title, and a
 * Boolean favorite decides whether durationText is visible. Each setter sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings takes and clears the bits and updates only the views of
 * the changed variable. Bits: 0x1 favorite, 0x2 video, 0x4 full invalidate. Nothing is observed,
 * so only the setters or invalidateAll start a new pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.data.model.Video;
import jp.softbank.mb.baseball.R;

public class VideoItemBindingImpl extends VideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the card is located by its layout tag in slots 0 to 3, and none
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialCardView mboundView0;

    private long mDirtyFlags = -1L;

    public VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields because the variables are plain values, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.thumbnailImage.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the first pass sets the image, the title
                // and durationText.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 maps to favorite and id 5 to video. Any other id returns false.
        if (4 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (5 == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(@Nullable Boolean Favorite) {
        // Stored as given; a null favorite later counts as false.
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setVideo(@Nullable Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing under the lock means a setter called during this pass leaves its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean favorite = mFavorite;
        java.lang.String imageUrl = null;
        Video video = mVideo;
        java.lang.String videoTitle = null;
        int videoTitleEmptyViewGone = 0;
        int favoriteViewGone = 0;
        boolean videoTitleEmpty = false;
        boolean javaLangBooleanFavorite = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null favorite leaves this false, which makes durationText GONE. Only an
                // explicit true makes it VISIBLE.
                if (favorite != null) {
                    // read favorite
                    javaLangBooleanFavorite = favorite;
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(javaLangBooleanFavorite) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read favorite ? VISIBLE : GONE
                favoriteViewGone = ((javaLangBooleanFavorite) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 covers video changes and full invalidation. Example: setVideo alone sets 0x2, so
        // this block and the image and title writes run, but the 0x5 durationText update does not.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no video, imageUrl and videoTitle stay null and the title view ends up
                // hidden.
                if (video != null) {
                    // read video.thumbnailImage
                    imageUrl = video.getThumbnailImage();
                    // read video.title
                    videoTitle = video.getTitle();
                }


                // read TextUtils.isEmpty(video.title)
                videoTitleEmpty = TextUtils.isEmpty(videoTitle);
                // TextUtils.isEmpty treats null and "" alike, so a missing or empty title gives
                // GONE and any other title gives VISIBLE.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(videoTitleEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(video.title) ? View.GONE : View.VISIBLE
                videoTitleEmptyViewGone = ((videoTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the URL to the shared image adapter, with the default_thumbnail drawable in
            // two arguments and fixed values for the rest.
            jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnailImage, imageUrl, null, AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.default_thumbnail), AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
            this.titleText.setVisibility(videoTitleEmptyViewGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.durationText.setVisibility(favoriteViewGone);
        }
    }
}
