// Stand-in for the missing adaptive-streaming engine: estimates bandwidth from the transfers reported to it over a sliding window.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Deque;

public final class BandwidthMeter implements BufferInfo, TransferListener {
    private final long initialEstimate;
    private final int windowMs;
    private final boolean extendedWindow;
    private final Deque<long[]> samples = new ArrayDeque<>();
    @Nullable private DrmPlugin drmPlugin;

    public BandwidthMeter(long initialEstimate, int windowMs, boolean extendedWindow) {
        this.initialEstimate = initialEstimate;
        this.windowMs = windowMs;
        this.extendedWindow = extendedWindow;
    }

    public void setDrmPlugin(DrmPlugin drmPlugin) {
        this.drmPlugin = drmPlugin;
    }

    @Override
    public synchronized void onTransferred(long bytes, long durationMs) {
        samples.addLast(new long[]{SystemClock.elapsedRealtime(), bytes, durationMs});
    }

    /** Bits per second over the transfers of the last window; the initial estimate before any. */
    @Override
    public synchronized long getBitrateEstimate() {
        long now = SystemClock.elapsedRealtime();
        while (!samples.isEmpty() && now - samples.peekFirst()[0] > windowMs) {
            samples.removeFirst();
        }
        long bytes = 0;
        long duration = 0;
        for (long[] s : samples) {
            bytes += s[1];
            duration += s[2];
        }
        return duration > 0 ? bytes * 8000 / duration : initialEstimate;
    }
}
