// Stand-in for the missing adaptive-streaming engine: the bandwidth estimator settings of one vendor build (not this app): the average of the samples of the last window, scaled.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.ArrayList;
import java.util.List;

import media.http.BandwidthEstimator;

public final class AbrSettings implements BandwidthEstimator {
    private final long windowMs;
    private final double scale;

    public AbrSettings(long windowMs, double scale, double minAdjust, double maxAdjust, boolean weighted) {
        this.windowMs = windowMs;
        this.scale = scale;
    }

    @Override
    public int estimate(Sample[] samples) {
        if (samples.length == 0) {
            return -1;
        }
        long newest = samples[0].timeMs;
        for (Sample s : samples) {
            newest = Math.max(newest, s.timeMs);
        }
        List<Sample> recent = new ArrayList<>();
        for (Sample s : samples) {
            if (newest - s.timeMs <= windowMs) {
                recent.add(s);
            }
        }
        long average = BandwidthEstimator.BitrateEstimator.averageBitrate(recent.toArray(new Sample[0]));
        return (int) Math.min(Integer.MAX_VALUE, (long) (average * scale));
    }
}
