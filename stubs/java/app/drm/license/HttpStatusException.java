// Stand-in for the missing adaptive-streaming engine: a failed licence request reported by the DRM plugin with its status.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.IOException;

public class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
