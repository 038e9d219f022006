// Stand-in for the missing adaptive-streaming engine: adaptive bitrate selection settings.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        public final int minDurationForQualityIncreaseMs;
        public final int maxDurationForQualityDecreaseMs;
        public final int minDurationToRetainAfterDiscardMs;
        public final float bandwidthFraction;
        public final float bufferedFractionToLiveEdge;
        public final boolean adaptive;
        public final int policy;

        public Factory(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
                       int minDurationToRetainAfterDiscardMs, float bandwidthFraction,
                       float bufferedFractionToLiveEdge, Clock clock, boolean adaptive, int policy) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.bufferedFractionToLiveEdge = bufferedFractionToLiveEdge;
            this.adaptive = adaptive;
            this.policy = policy;
        }
    }
}
