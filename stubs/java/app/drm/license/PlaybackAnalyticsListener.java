// Stand-in for the missing adaptive-streaming engine: the full analytics listener; the engine reports playback state, loading, size and errors to it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface PlaybackAnalyticsListener extends EventCallback {
    final class EventContext {
        public final long realtimeMs;
        public final int windowIndex;
        public final long eventPositionMs;
        public final long currentPositionMs;
        public final long bufferedDurationMs;

        public EventContext(long realtimeMs, int windowIndex, long eventPositionMs, long currentPositionMs,
                            long bufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.eventPositionMs = eventPositionMs;
            this.currentPositionMs = currentPositionMs;
            this.bufferedDurationMs = bufferedDurationMs;
        }

        static EventContext of(EventTime t) {
            return new EventContext(t.realtimeMs, t.windowIndex, t.eventPlaybackPositionMs,
                    t.currentPlaybackPositionMs, t.totalBufferedDurationMs);
        }
    }

    void onPlaybackStateChanged(EventContext eventTime, int playbackState);

    void onPlayerError(EventContext eventTime, PlaybackError error);

    void onDroppedVideoFrames(EventContext eventTime, int droppedFrames, long elapsedMs);

    void onLoadStarted(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo);

    void onLoadCanceled(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo);

    void onLoadCompleted(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo);

    void onLoadError(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo, IOException error,
                     boolean wasCanceled);

    void onIsLoadingChanged(EventContext eventTime, boolean isLoading);

    void onPlayWhenReadyChanged(EventContext eventTime, boolean playWhenReady, int reason);

    void onPositionDiscontinuity(EventContext eventTime, PlayerCore.PositionInfo oldPosition,
                                 PlayerCore.PositionInfo newPosition, int reason);

    void onUpstreamDiscarded(EventContext eventTime, MediaLoadInfo mediaInfo);

    void onVideoSizeChanged(EventContext eventTime, VideoSizeInfo videoSize);

    void onVideoInputFormatChanged(EventContext eventTime, StreamFormat format,
                                   @Nullable DecoderReuseResult decoderReuseEvaluation);

    @Override
    default void onPlayerError(EventTime eventTime, PlaybackException error) {
        onPlayerError(EventContext.of(eventTime), (PlaybackError) error);
    }
}
