// Stand-in for the missing adaptive-streaming engine: the UUIDs of the DRM systems the plugin can name.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.UUID;

public final class DrmSchemes {
    public static final UUID WIDEVINE_UUID = DrmUuids.WIDEVINE;
    public static final UUID PLAYREADY_UUID = DrmUuids.PLAYREADY;

    private DrmSchemes() {
    }
}
