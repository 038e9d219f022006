// Stand-in for the missing adaptive-streaming engine: the manifest of HLS media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class HlsManifest {
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
