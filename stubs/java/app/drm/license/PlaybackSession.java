// Stand-in for the missing adaptive-streaming engine: a QoE reporting session. Its reports go to a QoE server; this app has none, so nothing is sent.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

public final class PlaybackSession {
    public interface Callback {
        void onSessionError(Exception error);
    }

    private final SessionAnalytics analytics = new SessionAnalytics();

    public PlaybackSession(Context context, Uri manifestUri, DrmPlugin drm, Handler handler, Callback callback) {
    }

    public SessionAnalytics analytics() {
        return analytics;
    }

    public void start() {
    }

    public void stopReporting() {
    }

    public void release() {
    }

    public void setAuthToken(@Nullable String authToken) {
    }

    public void onPrepared() {
        analytics.onPrepared();
    }
}
