// Stand-in for the missing adaptive-streaming engine: resolves what kind of media a URI is before the engine is built (here from the URI itself).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoadTask<T> {
    @Nullable private final Key key;
    @Nullable private final SourceFactory sourceFactory;
    @Nullable private final Handler handler;
    private final List<EventCallback> eventCallbacks = new ArrayList<>();
    @Nullable private MediaSourceEventListener eventListener;
    @Nullable private volatile T result;
    private volatile boolean canceled;

    public LoadTask(Key key, SourceFactory sourceFactory, Handler handler, PlayerOptions options) {
        this.key = key;
        this.sourceFactory = sourceFactory;
        this.handler = handler;
    }

    public void reset() {
        canceled = false;
        result = null;
    }

    public void setEventListener(MediaSourceEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void addEventCallback(EventCallback callback) {
        eventCallbacks.add(callback);
    }

    /** Drops a resolution that has not been delivered yet. */
    public void cancel() {
        canceled = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
        }
    }

    /** Resolves the MIME type from the URI and reports it on the handler. */
    public void start(IbisPlayer player, DataSource.Factory dataSourceFactory, @Nullable DrmPlugin drm,
                      PlayerOptions options) {
        Key k = Assertions.checkNotNull(key);
        SourceFactory factory = Assertions.checkNotNull(sourceFactory);
        canceled = false;
        String mimeType = inferMimeType(k.properties.uri);
        Assertions.checkNotNull(handler).postAtTime(() -> {
            if (!canceled) {
                factory.onSourceResolved(k, mimeType, null, null);
            }
        }, this, SystemClock.uptimeMillis());
    }

    /** HLS, DASH or SmoothStreaming by the URI path; null (progressive) otherwise. */
    @Nullable
    static String inferMimeType(Uri uri) {
        String path = uri.getPath() != null ? uri.getPath().toLowerCase(Locale.US) : "";
        if (path.endsWith(".m3u8")) {
            return "application/x-mpegURL";
        }
        if (path.endsWith(".mpd")) {
            return "application/dash+xml";
        }
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) {
            return "application/vnd.ms-sstr+xml";
        }
        return null;
    }

    @Nullable
    public T getResult() {
        return result;
    }
}
