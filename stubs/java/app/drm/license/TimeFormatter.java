// Stand-in for the missing adaptive-streaming engine: formats a duration in microseconds for logs.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long us) {
        return TimeFormat.formatUs(us);
    }
}
