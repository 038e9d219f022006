/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Binds views to the current session's media: they show its state, or stand idle without one. */
public class UIMediaController {
    private final Activity activity;

    public UIMediaController(Activity activity) {
        this.activity = activity;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    /** The indicator shows while the media buffers. */
    public void bindViewToLoadingIndicator(View view) {
        RemoteMediaClient client = getRemoteMediaClient();
        view.setVisibility(client != null && client.isBuffering() ? View.VISIBLE : View.GONE);
    }

    /** The image shows pause (or stop for live) while playing, play otherwise; it toggles the remote media. */
    public void bindImageViewToPlayPauseToggle(ImageView imageView, Drawable playDrawable, Drawable pauseDrawable,
                                               Drawable stopDrawable, View loadingIndicator, boolean hideWhenLoading) {
        RemoteMediaClient client = getRemoteMediaClient();
        boolean playing = client != null && client.isPlaying();
        imageView.setImageDrawable(playing ? (client.isLiveStream() && stopDrawable != null ? stopDrawable : pauseDrawable) : playDrawable);
        imageView.setEnabled(client != null && client.hasMediaSession());
        if (loadingIndicator != null) bindViewToLoadingIndicator(loadingIndicator);
    }
}
