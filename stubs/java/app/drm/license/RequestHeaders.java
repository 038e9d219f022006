// Stand-in for the missing adaptive-streaming engine: puts headers into a licence request.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.Map;

public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static void putHeader(Map<String, String> headers, String name, @Nullable String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }

    public static void putHeaderIfAbsent(Map<String, String> headers, String name, String value) {
        if (!headers.containsKey(name)) {
            headers.put(name, value);
        }
    }

    /** Adds every "Name:value" line of the configured header string. */
    public static void putEncodedHeaders(Map<String, String> headers, @Nullable String encoded) {
        if (encoded != null) {
            HeaderParser.parseInto(headers, encoded);
        }
    }
}
