// Stand-in for the missing adaptive-streaming engine: HLS loading settings for synchronised (multi-angle) playback.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class HlsSyncConfig {
    private final PlayerOptions options;
    @Nullable private DrmPlugin drmPlugin;
    @Nullable private MultiviewSync multiviewSync;
    private int loadLimit = -1;

    public HlsSyncConfig(PlayerOptions options) {
        this.options = options;
    }

    public HlsSyncConfig setDrmPlugin(@Nullable DrmPlugin drmPlugin) {
        this.drmPlugin = drmPlugin;
        return this;
    }

    public HlsSyncConfig setMultiviewSync(MultiviewSync multiviewSync) {
        this.multiviewSync = multiviewSync;
        return this;
    }

    public HlsSyncConfig setLoadLimit(int loadLimit) {
        this.loadLimit = loadLimit;
        return this;
    }
}
