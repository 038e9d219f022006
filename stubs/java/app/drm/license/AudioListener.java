// Stand-in for the missing adaptive-streaming engine: receives audio renderer events.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public interface AudioListener {
    void onAudioEnabled(DecoderCounters counters);

    void onAudioInputFormatChanged(TrackFormat format, @Nullable DecoderReuseEvaluation evaluation);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);
}
