// Stand-in for the missing adaptive-streaming engine: a manifest kept from sniffing, so that it is not downloaded again.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public final class ManifestResult {
    public final byte[] data;
    public final Uri requestUri;
    public final Uri uri;
    @Nullable public final String cacheKey;
    public final Map<String, List<String>> responseHeaders;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;

    public ManifestResult(byte[] data, Uri requestUri, Uri uri, @Nullable String cacheKey,
                          Map<String, List<String>> responseHeaders, long elapsedRealtimeMs, long loadDurationMs) {
        this.data = data;
        this.requestUri = requestUri;
        this.uri = uri;
        this.cacheKey = cacheKey;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
    }
}
