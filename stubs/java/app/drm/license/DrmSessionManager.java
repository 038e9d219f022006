// Stand-in for the missing adaptive-streaming engine: DRM key information.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.List;
import java.util.Map;

public final class DrmSessionManager {
    private DrmSessionManager() {
    }

    /** The licence response together with the key ids it delivered. */
    public static final class KeyInfo extends LicenseCallbacks.RawResponse {
        public final List<byte[]> keys;

        public KeyInfo(int statusCode, Map<String, List<String>> headers, byte[] body, List<byte[]> keys) {
            super(statusCode, headers, body);
            this.keys = keys;
        }
    }
}
