// Stand-in for the missing adaptive-streaming engine: a failed HTTP request of the licence callback.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class HttpDataSourceException extends IOException {
    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map<String, List<String>> responseHeaders;
    public final long bytesLoaded;

    public HttpDataSourceException(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
                                   long bytesLoaded, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
