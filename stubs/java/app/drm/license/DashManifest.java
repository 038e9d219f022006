// Stand-in for the missing adaptive-streaming engine: the manifest of DASH media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class DashManifest {
    public final boolean dynamic;

    public DashManifest(boolean dynamic) {
        this.dynamic = dynamic;
    }
}
