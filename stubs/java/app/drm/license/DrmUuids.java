// Stand-in for the missing adaptive-streaming engine: the UUIDs of the DRM systems.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.UUID;

public final class DrmUuids {
    public static final UUID WIDEVINE = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    public static final UUID PLAYREADY = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95");
    public static final UUID CLEARKEY = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e");

    private DrmUuids() {
    }
}
