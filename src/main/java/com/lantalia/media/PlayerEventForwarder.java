/*
 * Forwards each PlaybackAnalyticsListener callback to an EventListener. It turns the event context
 * into a PlaybackPosition, wraps load and media info, and maps integer codes through switch
 * tables. Known codes map to fixed values, and custom data and track types of 10000 or more pass
 * through unchanged. Other unknown codes are logged through Logger2.logFatal and replaced by a
 * default. Errors also carry the code from ErrorCodeResolver. Some callbacks go to differently
 * named listener methods: dropped frames go to onPositionDiscontinuity, a position discontinuity
 * goes to onInputFormatChanged, and a video input format change goes to onFormatChanged.
 */
package com.lantalia.media;

import app.drm.license.DecoderReuseResult;
import app.drm.license.ErrorCodeResolver;
import app.drm.license.LoadTaskInfo;
import app.drm.license.MediaLoadInfo;
import app.drm.license.PlaybackAnalyticsListener;
import app.drm.license.PlaybackError;
import app.drm.license.PlayerCore;
import app.drm.license.StreamFormat;
import app.drm.license.VideoSizeInfo;

import java.io.IOException;

/**
 * Analytics proxy
 *
 * {@link PlaybackAnalyticsListener} -> {@link EventListener}
 */
public class PlayerEventForwarder implements PlaybackAnalyticsListener {

    /**
     * Every callback is sent to this listener, which the constructor takes without a null check.
     */
    public final EventListener listener;

    public PlayerEventForwarder(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Codes 0 to 6 map to themselves and codes of 10000 or more pass through, so 10002 stays
     * 10002, while 7 is logged and becomes 0.
     */
    private static int mapDataType(int dataType) {
        switch (dataType) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                // custom data type
                if (dataType >= 10000) {
                    return dataType;
                }
                Logger2.logFatal("AnalyticsProxy", "unknown exo data type " + dataType);
                return 0;
        }
    }

    private static EventListener.LoadEventInfo toLoadEventInfo(LoadTaskInfo from) {
        return new EventListener.LoadEventInfo(from.request.uri, from.loadTaskId, from.elapsedRealtimeMs, from.loadDurationMs);
    }

    private static EventListener.MediaLoadData toMediaLoadInfo(MediaLoadInfo from) {
        return new EventListener.MediaLoadData(mapDataType(from.dataType),
                mapTrackType(from.trackType),
                from.trackFormat, from.selectionReason, from.selectionData, from.segmentIndex, from.startTimeMs, from.endTimeMs);
    }

    /**
     * An unknown reason is logged and then falls through to case 0, so 9 becomes 0.
     */
    private static int mapDiscontinuityReason(int reason) {
        switch (reason) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                Logger2.logFatal("AnalyticsProxy", "unknown exo discontinuity reason=" + reason);
            case 0:
                return 0;
        }
    }

    /**
     * An unknown reason, 0 included, is logged and falls through to case 1.
     */
    private static int mapPlayWhenReadyReason(int reason) {
        switch (reason) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                Logger2.logFatal("AnalyticsProxy", "unknown exo play when change reason=" + reason);
            case 1:
                return 1;
        }
    }

    /**
     * An unknown state, such as 0, is logged and falls through to case 4.
     */
    private static int mapPlaybackState(int playbackState) {
        switch (playbackState) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                Logger2.logFatal("AnalyticsProxy", "unknown exo playback state=" + playbackState);
            case 4:
                return 4;
        }
    }

    /**
     * -1, 0, 1 and 2 map to themselves, 5 maps to 4, 7 maps to 5, and codes of 10000 or more pass
     * through.
     */
    private static int mapTrackType(int type) {
        switch (type) {
            case -1:
                return -1;
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 4;
            default:
                // custom track type
                if (type >= 10000) {
                    return type;
                }
                // Any other code, such as 3, is logged and falls through to case 7, so it becomes
                // 5.
                Logger2.logFatal("AnalyticsProxy", "unknown exo track type " + type);
            case 7:
                return 5;

        }
    }

    /**
     * Copies the timing and position fields one to one, with no conversion.
     */
    private static EventListener.PlaybackPosition toEventContext(PlaybackAnalyticsListener.EventContext from) {
        return new EventListener.PlaybackPosition(from.realtimeMs, from.windowIndex, from.eventPositionMs,
                from.currentPositionMs, from.bufferedDurationMs);
    }

    @Override
    public void onPlaybackStateChanged(EventContext eventTime, int playbackState) {
        listener.onPlaybackEvent(toEventContext(eventTime), mapPlaybackState(playbackState));
    }

    @Override
    public void onPlayerError(EventContext eventTime, PlaybackError error) {
        // The listener gets both the resolved numeric code and the original error.
        listener.onError(toEventContext(eventTime), ErrorCodeResolver.resolve(error).errorCode, error);
    }

    @Override
    public void onDroppedVideoFrames(EventContext eventTime, int reason, long position) {
        // The drop reason and position are forwarded as they stand, without the discontinuity
        // reason mapping.
        listener.onPositionDiscontinuity(toEventContext(eventTime), reason, position);
    }

    @Override
    public void onLoadStarted(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo) {
        listener.onLoadStarted(toEventContext(eventTime), toLoadEventInfo(loadInfo), toMediaLoadInfo(mediaInfo));
    }

    @Override
    public void onLoadCanceled(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo) {
        listener.onLoadCanceled(toEventContext(eventTime), toLoadEventInfo(loadInfo), toMediaLoadInfo(mediaInfo));
    }

    @Override
    public void onLoadCompleted(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo) {
        listener.onLoadCompleted(toEventContext(eventTime), toLoadEventInfo(loadInfo), toMediaLoadInfo(mediaInfo));
    }

    @Override
    public void onLoadError(EventContext eventTime, LoadTaskInfo loadInfo, MediaLoadInfo mediaInfo, IOException error, boolean wasCanceled) {
        listener.onLoadError(toEventContext(eventTime),
                toLoadEventInfo(loadInfo), toMediaLoadInfo(mediaInfo),
                error, ErrorCodeResolver.resolve(error).errorCode, wasCanceled);
    }

    @Override
    public void onIsLoadingChanged(EventContext eventTime, boolean loading) {
        listener.onLoadingChanged(toEventContext(eventTime), loading);
    }

    @Override
    public void onPlayWhenReadyChanged(EventContext eventTime, boolean playWhenReady, int reason) {
        listener.onPlayerStateChanged(toEventContext(eventTime), playWhenReady, mapPlayWhenReadyReason(reason));
    }

    @Override
    public void onPositionDiscontinuity(EventContext eventTime, PlayerCore.PositionInfo oldFormat, PlayerCore.PositionInfo newFormat, int reason) {
        // Both position infos are wrapped in SampleInfo, and only the reason goes through
        // mapDiscontinuityReason.
        listener.onInputFormatChanged(toEventContext(eventTime),
                new EventListener.SampleInfo(oldFormat),
                new EventListener.SampleInfo(newFormat), mapDiscontinuityReason(reason));
    }

    @Override
    public void onUpstreamDiscarded(EventContext eventTime, MediaLoadInfo info) {
        listener.onUpstreamDiscarded(toEventContext(eventTime), toMediaLoadInfo(info));
    }

    @Override
    public void onVideoSizeChanged(EventContext eventTime, VideoSizeInfo videoSize) {
        listener.onVideoSizeChanged(toEventContext(eventTime), new EventListener.VideoFormatInfo(videoSize));
    }

    @Override
    public void onVideoInputFormatChanged(EventContext eventTime, StreamFormat format, DecoderReuseResult decoderReuseEvaluation) {
        // decoderReuseEvaluation is not forwarded, only the new format.
        listener.onFormatChanged(toEventContext(eventTime), new EventListener.TrackFormat(format));
    }
}
