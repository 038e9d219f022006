/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework;

/** A provider of sessions of another kind than cast; the app adds none. */
public abstract class SessionProvider {
    private final String category;

    protected SessionProvider(String category) {
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }
}
