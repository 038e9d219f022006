// Stand-in for the missing adaptive-streaming engine: receives video renderer events.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public interface PlayerListener {
    void onDisplayLatency(int displayLatency);

    void onVideoInputFormatChanged(TrackFormat format, @Nullable DecoderReuseEvaluation evaluation);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoReady();

    void onRenderingStart();

    void onVideoReset();

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDisabled(DecoderCounters counters);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoSizeChanged(VideoSize videoSize);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs);
}
