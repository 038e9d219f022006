/*
 * Time comes from SystemClock.elapsedRealtime, and a zero startMillis marks the timer as stopped,
 * so a repeated start or pause does nothing.
 */
package app.drm.license;

import android.os.SystemClock;

/** Accumulates elapsed time over start/pause intervals and reports it in seconds. */
class ElapsedTimer {
    private long startMillis = 0L;
    private long accumulatedMillis = 0L;

    /**
     * Counts only paused intervals; a running interval is excluded until pause is called.
     */
    int getElapsedSeconds() {
        return (int) (accumulatedMillis / 1000L);
    }

    void pause() {
        if (startMillis != 0L) {
            accumulatedMillis += (SystemClock.elapsedRealtime() - startMillis);
            startMillis = 0L;
        }
    }

    void start() {
        if (startMillis == 0L) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }
}
