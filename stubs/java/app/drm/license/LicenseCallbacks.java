// Stand-in for the missing adaptive-streaming engine: the raw licence server response handed to the player.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.List;
import java.util.Map;

public final class LicenseCallbacks {
    private LicenseCallbacks() {
    }

    public static class RawResponse {
        public final int statusCode;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        public RawResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
            this.statusCode = statusCode;
            this.headers = headers;
            this.body = body;
        }
    }
}
