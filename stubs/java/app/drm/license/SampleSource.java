// Stand-in for the missing adaptive-streaming engine: sample records of the engine's sample queues.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class SampleSource {
    private SampleSource() {
    }

    public static class SampleRecord {
        @Nullable public final Object trackId;
        public final int trackType;
        @Nullable public final Object trackData;
        public final int sampleType;
        public final long presentationTimeUs;
        public final long durationUs;

        public SampleRecord(@Nullable Object trackId, int trackType, @Nullable Object trackData, int sampleType,
                            long presentationTimeUs, long durationUs) {
            this.trackId = trackId;
            this.trackType = trackType;
            this.trackData = trackData;
            this.sampleType = sampleType;
            this.presentationTimeUs = presentationTimeUs;
            this.durationUs = durationUs;
        }
    }
}
