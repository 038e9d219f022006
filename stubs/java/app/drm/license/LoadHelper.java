// Stand-in for the missing adaptive-streaming engine: passes a load through the DRM plugin (request properties, retries, cancellations).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LoadHelper {
    private LoadHelper() {
    }

    public static String normalizeHost(String host) {
        return host.toLowerCase(Locale.US);
    }

    public static DrmPlugin.DataRequest createRequest(Uri requestUri, Uri uri, Map<String, List<String>> headers,
                                                      @Nullable String cacheKey) {
        return new DrmPlugin.DataRequest(requestUri, uri, headers, cacheKey);
    }

    /** The plugin's request properties applied to the request; a plugin failure fails the load. */
    public static DataSpec applyDrmToSpec(DrmPlugin plugin, DataSpec spec) throws IOException {
        DrmPlugin.DataSpec in = new DrmPlugin.DataSpec(spec.uri, spec.httpRequestHeaders, spec.position, -1L,
                -9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
        try {
            DrmPlugin.DataSpec out = plugin.applyRequestProperties(in);
            return spec.toBuilder().setUri(out.uri).httpRequestHeaders(out.headers).build();
        } catch (DrmPlugin.DrmException e) {
            throw new IOException(e);
        }
    }

    public static void notifyLoadCanceled(DrmPlugin plugin, DrmPlugin.DataRequest request, DrmPlugin.ByteRange range,
                                          @Nullable DrmPlugin.RetryPolicy retryPolicy) {
        try {
            plugin.createKeyRequest(request, range, retryPolicy);
        } catch (DrmPlugin.DrmException e) {
            plugin.onError(e);
        }
    }

    /** The plugin's answer; when the plugin fails, the loader's own decision stands. */
    public static boolean shouldRetryLoad(DrmPlugin plugin, DrmPlugin.DataRequest request, DrmPlugin.ByteRange range,
                                          @Nullable DrmPlugin.RetryPolicy retryPolicy, Throwable error,
                                          boolean willRetry) {
        try {
            return plugin.shouldRetry(request, range, retryPolicy, error, willRetry);
        } catch (DrmPlugin.DrmException e) {
            plugin.onError(e);
            return willRetry;
        }
    }
}
