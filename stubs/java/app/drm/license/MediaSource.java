// Stand-in for the missing adaptive-streaming engine: one media item the engine plays: URI, headers, MIME type and the listeners of its loads.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Handler;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaSource {
    /** Identifies a period of the media. */
    public static final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    public final Key key;
    @Nullable public final String mimeType;
    public final Map<String, String> headers;
    @Nullable public final DrmMediaSource drm;
    final List<Pair<Handler, MediaSourceEventListener>> eventListeners = new ArrayList<>();
    final List<Pair<Handler, DrmEventListener>> drmEventListeners = new ArrayList<>();

    MediaSource(Key key, @Nullable String mimeType, Map<String, String> headers, @Nullable DrmMediaSource drm) {
        this.key = key;
        this.mimeType = mimeType;
        this.headers = headers;
        this.drm = drm;
    }

    public void addEventListener(Handler handler, MediaSourceEventListener listener) {
        eventListeners.add(Pair.create(handler, listener));
    }

    public void addDrmEventListener(Handler handler, DrmEventListener listener) {
        drmEventListeners.add(Pair.create(handler, listener));
    }
}
