package media.http;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Bandwidth helper classes
 *
 * Estimates the bandwidth based on a sequence of samples.
 */
public interface BandwidthEstimator {

    /**
     * Applies an algorithm to the given bitrate history, b[].
     *
     * @param b the bitrate history
     *
     * @return an estimated bitrate
     */
    int estimate(Sample[] b);

    /**
     * Contains the expected Sample layout.
     */
    class Sample {
        public final long bytes;

        public final long durationMs;

        public final long timeMs;

        public final long bitrate;

        public Sample(long bytes, long durationMs, long timeMs) {
            this.bytes = bytes;
            this.durationMs = durationMs;
            this.timeMs = timeMs;
            // Computed once here. It does not change later, because bytes and durationMs are
            // final.
            bitrate = BitrateEstimator.computeBitrate(bytes, durationMs);
        }

        @Override
        @NonNull
        public String toString() {
            // The age is measured against elapsedRealtime, so timeMs must come from that same
            // clock.
            long now = SystemClock.elapsedRealtime();

            return "Sample("+
                            bytes+"b "+
                            durationMs / 1000.0+"s "+
                            (bitrate / 1000)+"Kbps "+
                            (now-timeMs) / 1000f+" ago"+
                            ')';
        }
    }

    class BitrateEstimator {

        /** Returns bits/sec. */
        public static long computeBitrate(long bytes, long durationMs) {
            // The +1 avoids dividing by zero but lowers short samples. For 1000 bytes, 0 ms gives
            // 8,000,000 bits/s and 9 ms gives 800,000. The product overflows when bytes exceed
            // about 1.15e15.
            return bytes * 8_000 /* from bytes/ms to bits/sec */ / (durationMs + 1);
        }

        /**
         * Computes average bitrate; returns bits/sec.
         * @return -1 if there are no samples.
         */
        public static long averageBitrate(@NonNull Sample[] sampleSeq) {
            long bytesCount = 0;
            long durationMsCount = 0;

            // An empty array returns -1 instead of 0 bits/s.
            if (sampleSeq.length == 0) {
                return -1;
            }

            for (Sample sample : sampleSeq) {
                bytesCount += sample.bytes;
                durationMsCount += sample.durationMs;
            }

            // Bytes and durations are summed first, so the +1 applies only once and longer samples
            // weigh more.
            return computeBitrate(bytesCount, durationMsCount);
        }
    }
}
