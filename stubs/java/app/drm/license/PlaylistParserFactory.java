// Stand-in for the missing adaptive-streaming engine: builds the HLS playlist parsers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class PlaylistParserFactory {
    @Nullable private PlayerOptions options;

    public PlaylistParserFactory setOptions(PlayerOptions options) {
        this.options = options;
        return this;
    }
}
