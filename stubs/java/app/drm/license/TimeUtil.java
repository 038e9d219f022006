// Stand-in for the missing adaptive-streaming engine: time unit conversion.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** Milliseconds to microseconds; the unset-time marker is kept. */
    public static long convert(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
