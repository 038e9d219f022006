/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /** Points the button at the routes that can receive the app's receiver application. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button == null) return;
        button.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
    }
}
