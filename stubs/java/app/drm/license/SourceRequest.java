// Stand-in for the missing adaptive-streaming engine: a resolved media source: the URI to open and its request headers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import java.util.Map;

public final class SourceRequest {
    public final Uri uri;
    public final Map<String, String> headers;

    public SourceRequest(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
    }
}
