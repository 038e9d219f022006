// Stand-in for the missing adaptive-streaming engine: the video renderer events under the names the player uses.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public interface VideoEventListener extends PlayerListener {
    void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseResult decoderReuseEvaluation);

    void onDroppedFrames(int count);

    void onVideoDisabled();

    void onVideoDecoderReleased(DecoderCounters counters);

    void onVideoFrameProcessed(int index, long renderedTimeStampMs);

    void onFirstFrameRendered();

    void onRenderedOutput(Object surface, long renderedTimeMs);

    @Override
    default void onVideoInputFormatChanged(TrackFormat format, @Nullable DecoderReuseEvaluation evaluation) {
        onVideoInputFormatChanged((Format) format, (DecoderReuseResult) evaluation);
    }

    @Override
    default void onVideoDisabled(DecoderCounters counters) {
        onVideoDecoderReleased(counters);
        onVideoDisabled();
    }

    @Override
    default void onDroppedFrames(int count, long elapsedMs) {
        onDroppedFrames(count);
    }

    @Override
    default void onRenderedFirstFrame(Object output, long renderTimeMs) {
        onRenderedOutput(output, renderTimeMs);
        onFirstFrameRendered();
    }

    /** Not one of this listener's events. */
    @Override
    default void onDisplayLatency(int displayLatency) {
    }

    /** Not one of this listener's events. */
    @Override
    default void onVideoReady() {
    }

    /** Not one of this listener's events. */
    @Override
    default void onRenderingStart() {
    }

    /** Not one of this listener's events. */
    @Override
    default void onVideoReset() {
    }

    /** Not one of this listener's events. */
    @Override
    default void onVideoFrameProcessingOffset(long totalProcessingOffsetUs) {
    }
}
