// Stand-in for the missing adaptive-streaming engine: the audio renderer events under the names the player uses.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public interface AudioEventListener extends AudioListener {
    void onAudioInputFormatChanged(Format format, @Nullable DecoderReuseResult decoderReuseEvaluation);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    @Override
    default void onAudioInputFormatChanged(TrackFormat format, @Nullable DecoderReuseEvaluation evaluation) {
        onAudioInputFormatChanged((Format) format, (DecoderReuseResult) evaluation);
    }

    @Override
    default void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    /** Not one of this listener's events. */
    @Override
    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    /** Not one of this listener's events. */
    @Override
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
}
