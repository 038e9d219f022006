/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/** A session with one cast device; the session manager would make one when a session starts. */
public class CastSession {
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final List<Cast.Listener> castListeners = new ArrayList<>();
    private boolean mute;
    private double volume = 1.0;

    CastSession(CastDevice castDevice) {
        this.castDevice = castDevice;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        if (this.mute == mute) return;
        this.mute = mute;
        for (Cast.Listener l : new ArrayList<>(castListeners)) l.onVolumeChanged();
    }

    public double getVolume() {
        return volume;
    }

    public void addCastListener(Cast.Listener listener) {
        if (listener != null) castListeners.add(listener);
    }

    public void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }
}
