// Stand-in for the missing adaptive-streaming engine: the manifest of SmoothStreaming media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SsManifest {
    public final boolean isLive;

    public SsManifest(boolean isLive) {
        this.isLive = isLive;
    }
}
