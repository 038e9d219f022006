// Stand-in for the missing adaptive-streaming engine: measures elapsed time for analytics.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.SystemClock;

public final class Stopwatch {
    private long startMs = -1;

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public void reset() {
        startMs = -1;
    }

    /** Milliseconds since start(), or 0 when not started. */
    public long elapsedMillis() {
        return startMs < 0 ? 0 : SystemClock.elapsedRealtime() - startMs;
    }
}
