// Stand-in for the missing adaptive-streaming engine: a playback failure of the engine; what/extra are the platform player's codes when it came from there.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public class PlaybackException extends PlaybackError {
    public final int what;
    public final int extra;

    public PlaybackException(String message, @Nullable Throwable cause, int what, int extra) {
        super(message, cause);
        this.what = what;
        this.extra = extra;
    }

    /** Wraps a failure that happened outside the engine (codes from ErrorMapper). */
    public static PlaybackException fromException(Exception exception) {
        ErrorMapper.ErrorInfo info = ErrorMapper.map(exception);
        return new PlaybackException(String.valueOf(exception), exception, info.code, info.extra);
    }
}
