// Stand-in for the missing adaptive-streaming engine: an HTTP response with its body.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Response {
    public static final byte[] EMPTY_BODY = new byte[0];

    public final String url;
    public final int statusCode;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    public Response(String url, int statusCode, @Nullable Map<String, List<String>> headers, @Nullable byte[] body) {
        this.url = url;
        this.statusCode = statusCode;
        this.headers = headers != null ? headers : Collections.emptyMap();
        this.body = body != null ? body : EMPTY_BODY;
    }

    public boolean isSuccessful() {
        return statusCode / 100 == 2;
    }
}
