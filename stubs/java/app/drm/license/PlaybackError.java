// Stand-in for the missing adaptive-streaming engine: a playback failure reported to analytics listeners.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public class PlaybackError extends Exception {
    public PlaybackError(String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
