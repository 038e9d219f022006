// Stand-in for the missing adaptive-streaming engine: the retry policy for HLS playlists.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class PlaylistLoadErrorPolicy extends DefaultLoadErrorPolicy {
    public PlaylistLoadErrorPolicy(int minimumRetryCount) {
        super(minimumRetryCount);
    }
}
