// Stand-in for the missing adaptive-streaming engine: formats engine times for logs.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.Locale;

public final class TimeFormat {
    private TimeFormat() {
    }

    /** "12.345s", or "unset" for the engine's unset-time marker. */
    public static String formatMs(long ms) {
        if (ms == -9223372036854775807L) {
            return "unset";
        }
        return String.format(Locale.US, "%.3fs", ms / 1000.0);
    }

    public static String formatUs(long us) {
        return us == -9223372036854775807L ? "unset" : formatMs(us / 1000);
    }
}
