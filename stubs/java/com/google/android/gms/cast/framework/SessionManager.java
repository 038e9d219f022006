/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentCastSession;

    SessionManager() {
    }

    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null || sessionClass != CastSession.class) return;
        SessionManagerListener<CastSession> castListener = (SessionManagerListener<CastSession>) listener;
        if (!listeners.contains(castListener)) listeners.add(castListener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /** The running session; none starts here, as no cast device is found. */
    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    /** Ends the running session, if any, telling the listeners as it goes. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentCastSession;
        if (session == null) return;
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionEnding(session);
        if (stopCasting && session.getRemoteMediaClient() != null) session.getRemoteMediaClient().stop();
        currentCastSession = null;
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionEnded(session, 0);
    }
}
