package com.lantalia.media;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drm.license.MediaFormat;
import app.drm.license.SampleSource;
import app.drm.license.Util;
import app.drm.license.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A listener for core player events.
 */
public interface EventListener {
    /** Media timeline position information. */
    final class PlaybackPosition {
        /**
         * Id that identifies a period.
         */
        public final long periodId;

        /**
         * The window position, in milliseconds.
         */
        public final long windowPositionMs;

        /** The position, in milliseconds, relative to the current period. */
        public final long periodPositionMs;

        /**
         * The duration of this media, in milliseconds.
         */
        public final long durationMs;

        /**
         * The current window index.
         */
        public final int windowIndex;

        /**
         * The argument order (periodId, windowIndex, windowPositionMs, periodPositionMs,
         * durationMs) differs from the field order, so check positions when calling.
         */
        public PlaybackPosition(long periodId, int windowIndex, long windowPositionMs,
                                long periodPositionMs, long durationMs) {
            this.periodId = periodId;
            this.windowIndex = windowIndex;
            this.windowPositionMs = windowPositionMs;
            this.periodPositionMs = periodPositionMs;
            this.durationMs = durationMs;
        }
    }

    /**
     * Called when the playback state changes.
     *
     * @param position representing the current playback position
     * @param playWhenReady Whether playback will proceed when ready. {@code false} means paused.
     * @param playbackState The new playback state.
     */
    void onPlayerStateChanged(PlaybackPosition position, boolean playWhenReady,
                              int playbackState);

    /**
     * Called with an int playback event.
     *
     * @param time representing the current playback position
     * @param event the event value.
     */
    void onPlaybackEvent(PlaybackPosition time, int event);

    /**
     * Called when a position discontinuity occurs.
     *
     * @param time representing the current playback position
     * @param reason the reason of the discontinuity.
     * @param positionUs the position in microseconds.
     */
    void onPositionDiscontinuity(
            PlaybackPosition time, int reason, long positionUs);

    /**
     * Called when ia format is selected.
     *
     * @param time representing the current playback position
     * @param format selected format.
     */
    void onFormatChanged(PlaybackPosition time, TrackFormat format);

    /**
     * Called when an input format changes.
     *
     * @param time representing the current playback position
     * @param previousInfo The previous {@link SampleInfo}.
     * @param newInfo The new {@link SampleInfo}.
     * @param reason The reason of the change.
     */
    void onInputFormatChanged(PlaybackPosition time,
                              SampleInfo previousInfo, SampleInfo newInfo, int reason);


    /**
     * Called when the video size changed.
     *
     * @param time representing the current playback position
     * @param videoFormat new format.
     */
    void onVideoSizeChanged(PlaybackPosition time, VideoFormatInfo videoFormat);

    /**
     * Called when the player starts or stops loading the source.
     *
     * @param time representing the current playback position
     * @param isLoading Whether the source is currently being loaded.
     */
    void onLoadingChanged(PlaybackPosition time, boolean isLoading);

    /**
     * Called when a load starts.
     *
     * @param time representing the current playback position
     * @param loadEventInfo information on the load.
     * @param data the data being loaded.
     */
    void onLoadStarted(PlaybackPosition time, LoadEventInfo loadEventInfo, MediaLoadData data);

    void onLoadError(PlaybackPosition time, LoadEventInfo loadEventInfo, MediaLoadData data,
                     IOException error, int errorCount, boolean wasCanceled);

    void onLoadCompleted(PlaybackPosition time, LoadEventInfo loadEventInfo, MediaLoadData data);

    void onLoadCanceled(PlaybackPosition time, LoadEventInfo loadEventInfo, MediaLoadData data);

    /**
     * Called when an error occurs.
     *
     * @param time representing the current playback position
     * @param errorType The error type.
     * @param error The error.
     */
    void onError(PlaybackPosition time, int errorType, Exception error);


    void onUpstreamDiscarded(PlaybackPosition time, MediaLoadData data);

    /**
     * trackId and trackData refer to the same objects as the record. The package-private
     * constructor limits creation to this package.
     */
    final class SampleInfo {
        @Nullable public final Object trackData;

        @Nullable public final Object trackId;

        public final int trackType;

        public final int sampleType;

        public final long presentationTimeUs;

        public final long durationUs;

        SampleInfo(SampleSource.SampleRecord record) {
            trackId = record.trackId;
            trackType = record.trackType;
            trackData = record.trackData;
            sampleType = record.sampleType;
            presentationTimeUs = record.presentationTimeUs;
            durationUs = record.durationUs;
        }
    }


    /**
     * A copy of a VideoSize. It can only be created inside this package.
     */
    final class VideoFormatInfo {
        public final int width;
        public final int height;
        public final int rotationDegrees;
        public final float pixelAspectRatio;

        VideoFormatInfo(VideoSize format) {
            width = format.width;
            height = format.height;
            rotationDegrees = format.rotationDegrees;
            pixelAspectRatio = format.pixelAspectRatio;
        }
    }

    /**
     * Format(Readable) of the media or source.
     */
    final class TrackFormat {
        public final int averageBitrate;
        public final int peakBitrate;
        /**
         * The sample mime type. Null if unknown.
         */
        @Nullable
        public final String mimeType;

        /** The number of channels. -1 if unknown or not applicable. */
        public final int channelCount;

        /**
         * The sample rate in Hertz. -1 if unknown
         * or not applicable.
         */
        public final int sampleRate;
        /**
         * Not volatile. A race only builds the string twice, because the fields it reads are final
         * and give the same text.
         */
        @Nullable private String cachedDescription = null;

        /**
         * -1 means unknown for every int field and is passed through as -1. For example, bitrate
         * 128000, channelCount 2, sampleRate -1 keep br.avg=128000, br.peak=128000 and ch=2, and
         * leave sr out of toString.
         */
        TrackFormat(MediaFormat format) {
            // Both bitrates come from the same value.
            averageBitrate = format.bitrate != -1 ? format.bitrate : -1;

            peakBitrate = format.bitrate != -1 ? format.bitrate : -1;

            mimeType = format.mimeType != null ? format.mimeType : null;

            channelCount = (format.channelCount == -1 ? -1 : format.channelCount);

            sampleRate = (format.sampleRate != -1 ? format.sampleRate : -1);
        }

        @Override
        public @NonNull
        String toString() {
            if (cachedDescription == null) {
                List<String> res = new ArrayList<>();
                if (averageBitrate != -1) res.add("br.avg=" + averageBitrate);
                if (peakBitrate != -1) res.add("br.peak=" + peakBitrate);
                if (mimeType != null) res.add("mime.s=" + mimeType);
                if (channelCount != -1) res.add("ch=" + channelCount);
                if (sampleRate != -1) res.add("sr=" + sampleRate);
                cachedDescription = "Format(" + Util.join(res, ", ") + ')';
            }
            return cachedDescription;
        }
    }

    final class LoadEventInfo {

        /**
         * URI of the data.
         */
        public final Uri uri;

        public final long loadTaskId;

        public final long bytesLoaded;

        public final long durationMs;

        /**
         * The argument order (uri, loadTaskId, durationMs, bytesLoaded) differs from the field
         * order.
         */
        public LoadEventInfo(Uri uri, long loadTaskId, long durationMs, long bytesLoaded) {
            this.uri = uri;
            this.loadTaskId = loadTaskId;
            this.durationMs = durationMs;
            this.bytesLoaded = bytesLoaded;
        }

        @Override
        public @NonNull
        String toString() {
            // Dividing by 1000.0 keeps fractions; durationMs 1500 prints as 1.5s.
            return "LoadEventInfo(" + uri + ", " + bytesLoaded + "b / " + (durationMs / 1000.0) + "s)";
        }
    }

    final class MediaLoadData {

        public final int dataType;

        public final int trackType;

        @Nullable public final TrackFormat trackFormat;

        /** The reason that caused this data to be loaded. */
        public final int trackSelectionReason;

        /** Optional data associated with the selection of the track. Null if unknown. */
        @Nullable public final Object trackSelectionData;

        @Deprecated public final long startTimeMs;

        public final long endTimeMs;

        /**
         * The media time corresponding to the start of the data.
         */
        public final long mediaTimeMs;

        /**
         * A non-null MediaFormat is turned into a TrackFormat here; null stays null.
         */
        public MediaLoadData(int dataType, int trackType,
                             @Nullable MediaFormat trackFormat, int trackSelectionReason,
                             @Nullable Object trackSelectionData, long startTimeMs, long endTimeMs,
                             long mediaTimeMs) {
            this.dataType = dataType;
            this.trackType = trackType;
            this.trackFormat = (trackFormat != null) ? new TrackFormat(trackFormat) : null;
            this.trackSelectionReason = trackSelectionReason;
            this.trackSelectionData = trackSelectionData;
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.mediaTimeMs = mediaTimeMs;
        }

        @Override
        public @NonNull String toString() {
            return "MediaLoadData(data=" + dataType + " track=" + trackType + ")";
        }
    }
}
