// Stand-in for the missing adaptive-streaming engine: an HLS media playlist.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class HlsMediaPlaylist {
    public final boolean hasEndTag;
    private final boolean lowLatency;

    public HlsMediaPlaylist(boolean hasEndTag, boolean lowLatency) {
        this.hasEndTag = hasEndTag;
        this.lowLatency = lowLatency;
    }

    public boolean isLowLatency() {
        return lowLatency;
    }
}
