package media.http;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * All response related data in one place.
 */
public class Response2 {
    /** The response uri. */
    @NonNull
    public final Uri uri;

    /** Map response headers. */
    @NonNull
    public final Map<String, String> responseHeaders;

    /** Number of bytes loaded. */
    public final long bytesLoaded;

    /** The total amount of bytes. */
    public final long bytesTotal;

    /** Load start time. */
    public final long loadStartMs;

    /** Load end time. */
    public final long loadEndMs;

    Response2(@NonNull Uri                     uri,
              @Nullable Map<String, String>    responseHeaders,
              long                             bytesLoaded,
              long                             bytesTotal,
              long                             loadStartMs,
              long                             loadEndMs) {
        this.uri            = uri;
        // Copies the headers, so the response never shares the caller's map. Null becomes an empty
        // map.
        this.responseHeaders = responseHeaders != null
                ? new HashMap<>(responseHeaders)
                : new HashMap<>();
        this.bytesLoaded    = bytesLoaded;
        this.bytesTotal     = bytesTotal;
        this.loadStartMs    = loadStartMs;
        this.loadEndMs      = loadEndMs;
    }

    @Override
    public String toString() {
        // Prints the total before the loaded count. For example, total 1000 and loaded 400 gives
        // "Response(uri, 1000/400)".
        return "Response(" + uri + ", " + bytesTotal + '/' + bytesLoaded + ')';
    }
}
