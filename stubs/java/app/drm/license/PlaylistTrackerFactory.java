// Stand-in for the missing adaptive-streaming engine: builds the HLS playlist trackers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class PlaylistTrackerFactory {
    private final PlayerOptions options;

    public PlaylistTrackerFactory(PlayerOptions options) {
        this.options = options;
    }
}
