/*
 * Collects playback timing and segment download data and turns player callbacks into named events
 * whose fields are string-keyed maps. Downloaded segments are kept newest-first in a bounded
 * history guarded by lock, and each event looks up the record covering its position to attach
 * round-trip time, frame rate and a CDN tracking id. Maps are built on the caller's thread and
 * delivered to the EventSink through the given Handler. Seek and buffer events need a prior
 * onSeekStart or startBuffering call, and the first recorded download fires the first-frame event,
 * timed from resetFirstFrameTimer.
 */
package app.drm.license;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StreamAnalytics {
    /**
     * Receives each event name with its field map, on the Handler's thread rather than on the
     * thread that reported the event.
     */
    public static interface EventSink {
        void onEvent(String name, Map<String, Object> map);
    }

    /**
     * One downloaded segment: the half-open span [startTime, endTime) it covers, plus the load and
     * track details used to annotate events.
     */
    private static class SegmentRecord {
        final int bitrate;
        final long endTime;
        @Nullable
        final Float fps;
        @Nullable
        final String cdnTrackingId;
        final long rtt;
        final long startTime;

        public SegmentRecord(@Nullable Exception exception, long start, long end, int bytesLoaded, long loadDuration, @Nullable String cdnTrackingId, int bitrate, @Nullable Float fps, int width, int height) {
            this.cdnTrackingId = cdnTrackingId;
            this.bitrate = bitrate;
            this.fps = fps;
            this.startTime = start;
            this.endTime = end;
            if (loadDuration == 0L) {
                // AVOID: Division per zero.
                loadDuration = 1L;
            }
            // rtt is the load duration as passed in, or 1 when it was 0.
            this.rtt = loadDuration;
            long generatedBitrate = bytesLoaded * 8L * 1000L / loadDuration;
        }
    }

    private final Handler handler;

    private final EventSink listener;
    /**
     * Guards segmentHistory, which onSegmentDownloaded writes and findSegment reads, possibly from
     * different threads.
     */
    private final Object lock;
    /**
     * -1 when setMediaInfo received the unset-duration sentinel.
     */
    private long mediaDuration;
    @Nullable
    public String streamType;
    private final Context context;
    private final Point resolution;
    /**
     * Last bitrate seen by onBitrateStep; it is 0 after reset, so the first positive bitrate is
     * reported as an UP step.
     */
    private int currentBitrate;
    @Nullable
    private String connectionType;
    private long lastNetworkCheck;
    private long lastStreamAt;
    /**
     * Start of a pending seek; the sentinel means no seek is pending, and onSeek then sends
     * nothing.
     */
    private long seekFrom;
    final Stopwatch seekClock;
    final Stopwatch firstFrameClock;
    /**
     * Newest record first; onSegmentDownloaded keeps the list below 150 entries.
     */
    final LinkedList<SegmentRecord> segmentHistory;
    /**
     * elapsedRealtime recorded by startBuffering, or the sentinel while no buffering is pending.
     */
    private long bufferStartTime;
    /**
     * The put helpers skip null values, so missing data leaves the key out of the event map
     * instead of mapping it to null.
     */
    private static void putString(Map<String, Object> map, String key, @Nullable String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static void putFloat(Map<String, Object> map, String key, @Nullable Float value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static void putInt(Map<String, Object> map, String key, @Nullable Integer value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static void putLong(Map<String, Object> map, String key, @Nullable Long value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * reset() runs last, so the resolution, clocks and cached network fields start in the same
     * state a later reset leaves them in.
     */
    public StreamAnalytics(Context context, Handler handler, EventSink listener) {
        super();
        this.lock = new Object();
        this.seekClock = new Stopwatch();
        this.firstFrameClock = new Stopwatch();
        this.seekFrom = -9223372036854775807L;
        this.segmentHistory = new LinkedList<SegmentRecord>();
        this.bufferStartTime = -9223372036854775807L;
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        this.resolution = new Point(-1, -1);
        this.reset();
    }

    @Nullable
    private SegmentRecord findSegment(long positionUs) {
        synchronized(this.lock) {
            // -1 selects the newest record of the history.
            if (positionUs == -1L) {
                if (!this.segmentHistory.isEmpty()) {
                    return this.segmentHistory.getFirst();
                }

                return null;
            }

            // Otherwise scans from newest to oldest and returns the first record whose half-open
            // span holds the position; e.g. with records [0,4000) and [4000,8000), position 4000
            // falls in the second.
            Iterator<SegmentRecord> it = this.segmentHistory.iterator();
            do {
                if (!it.hasNext()) {
                    return null;
                }
                SegmentRecord record = it.next();
                long startTime = record.startTime;
                long endTime = record.endTime;
                if (positionUs >= startTime && positionUs < endTime) {
                    return record;
                }
            } while (true);
        }
    }

    private String getConnectionType(Context context) {
        // Re-read the network type at most every 5 seconds.
        if (this.lastNetworkCheck == -9223372036854775807L || this.lastNetworkCheck + 5000L < SystemClock.elapsedRealtime()) {
            // Network types with no name map to null, and the put helpers then leave
            // connection_type out.
            this.connectionType = StreamAnalytics.networkTypeName(NetworkMonitor.getInstance(context).getNetworkType());
            this.lastNetworkCheck = SystemClock.elapsedRealtime();
        }

        return this.connectionType;
    }

    private void sendEvent(String name, Map map) {
        this.listener.onEvent(name, map);
    }

    private static String resolutionString(Point resolution) {
        return resolution.x + "x" + resolution.y;
    }

    /**
     * The map is fully built before posting, so its values reflect the state at call time, not at
     * delivery time.
     */
    private void postEvent(String name, Map<String, Object> map) {
        this.handler.post(() -> this.sendEvent(name, map));
    }

    /**
     * Leaves segment history, mediaDuration and bufferStartTime untouched. A lastStreamAt of -1
     * also makes onSeek's lookup select the newest history record until a STREAM event updates it.
     */
    public void reset() {
        this.currentBitrate = 0;
        this.lastStreamAt = -1L;
        this.resolution.set(0, 0);
        this.streamType = null;
        this.lastNetworkCheck = -9223372036854775807L;
        this.connectionType = null;
        this.seekFrom = -9223372036854775807L;
        this.firstFrameClock.reset();
        this.seekClock.reset();
    }

    public void onFirstFrame(long time) {
        // The first frame has no position, so the newest downloaded segment supplies rtt, fps,
        // bitrate and tracking id.
        SegmentRecord record = this.findSegment(-1L);
        this.postEvent("FRISTFRAME", new HashMap() {
            {
                StreamAnalytics.putLong(this, "rtt", record != null ? record.rtt : null);
                StreamAnalytics.putString(this, "connection_type", StreamAnalytics.this.getConnectionType(StreamAnalytics.this.context));
                StreamAnalytics.putString(this, "package", StreamAnalytics.this.streamType);
                StreamAnalytics.putFloat(this, "fps", record != null ? record.fps : null);
                StreamAnalytics.putInt(this, "avg_bitrate", record != null ? record.bitrate : null);
                StreamAnalytics.putLong(this, "time_millisecond", time);
                StreamAnalytics.putString(this, "cdn_tracking_id", record != null ? record.cdnTrackingId : null);
            }
        });
    }

    public void onPause(long positionMillis) {
        this.postEvent("PAUSE", new HashMap() {
            {
                StreamAnalytics.putLong(this, "at", positionMillis);
                StreamAnalytics.putLong(this, "duration", StreamAnalytics.this.mediaDuration);
            }
        });
    }

    public void onPlay(long positionMillis) {
        this.postEvent("PLAY", new HashMap() {
            {
                StreamAnalytics.putLong(this, "at", positionMillis);
                StreamAnalytics.putLong(this, "duration", StreamAnalytics.this.mediaDuration);
            }
        });
    }

    public void onSeek(long positionMillis) {
        // Reports only when onSeekStart recorded an origin. The pending seek is cleared in every
        // case, so a second onSeek without a new start sends nothing.
        if (this.seekFrom != -9223372036854775807L) {
            long time = this.seekClock.elapsedMillis();
            // Annotates with the segment at the last STREAM position, or the newest record while
            // that position is still -1.
            SegmentRecord segment = this.findSegment(this.lastStreamAt);
            this.postEvent("SEEK", new HashMap() {
                {
                    StreamAnalytics.putLong(this, "seek_from", StreamAnalytics.this.seekFrom);
                    StreamAnalytics.putLong(this, "seek_to", positionMillis);
                    StreamAnalytics.putLong(this, "rtt", segment != null ? segment.rtt : null);
                    StreamAnalytics.putString(this, "connection_type", StreamAnalytics.this.getConnectionType(StreamAnalytics.this.context));
                    StreamAnalytics.putLong(this, "time_millisecond", time);
                    StreamAnalytics.putString(this, "cdn_tracking_id", segment != null ? segment.cdnTrackingId : null);
                }
            });
        }

        this.seekFrom = -9223372036854775807L;
    }

    public void onStream(long positionMillis) {
        // A repeated report of the same position is dropped.
        if (this.lastStreamAt != positionMillis) {
            SegmentRecord segment = this.findSegment(positionMillis);
            this.postEvent("STREAM", new HashMap() {
                {
                    StreamAnalytics.putLong(this, "at", positionMillis);
                    StreamAnalytics.putLong(this, "rtt", segment != null ? segment.rtt : null);
                    StreamAnalytics.putString(this, "connection_type", StreamAnalytics.this.getConnectionType(StreamAnalytics.this.context));
                    StreamAnalytics.putString(this, "package", StreamAnalytics.this.streamType);
                    StreamAnalytics.putString(this, "resolution", StreamAnalytics.resolutionString(StreamAnalytics.this.resolution));
                    StreamAnalytics.putFloat(this, "fps", segment != null ? segment.fps : null);
                    // avg_bitrate here is the last stepped bitrate, but it is sent only when a
                    // segment covers the position.
                    StreamAnalytics.putInt(this, "avg_bitrate", segment != null ? StreamAnalytics.this.currentBitrate : null);
                    StreamAnalytics.putLong(this, "duration", StreamAnalytics.this.mediaDuration);
                    StreamAnalytics.putString(this, "cdn_tracking_id", segment != null ? segment.cdnTrackingId : null);
                }
            });
            // Updated after posting, so both the next duplicate check and onSeek's lookup use this
            // position.
            this.lastStreamAt = positionMillis;
        }
    }

    public void startBuffering() {
        this.bufferStartTime = SystemClock.elapsedRealtime();
    }

    public void onError(long positionMillis, int errorCode) {
        SegmentRecord record = this.findSegment(positionMillis);
        String message = "Android/Error(" + errorCode + ")";
        this.postEvent("ERROR", new HashMap() {
            {
                StreamAnalytics.putLong(this, "at", positionMillis);
                StreamAnalytics.putString(this, "message", message);
                StreamAnalytics.putString(this, "cdn_tracking_id", record != null ? record.cdnTrackingId : null);
            }
        });
    }

    public void onBitrateStep(long positionMillis, int bitrate, int width, int height) {
        // Only a change of bitrate produces a STEP event. The map reads currentBitrate as
        // bitrate_from before it is overwritten at the end.
        if (this.currentBitrate != bitrate) {
            // A -1 dimension is stored as 0, so an unknown width with a height of 720 reads
            // "0x720".
            int actualWidth = width == -1 ? 0 : width;
            int actualHeight = height == -1 ? 0 : height;
            this.resolution.set(actualWidth, actualHeight);
            // Equal bitrates never reach this line, so anything that is not higher is DOWN; e.g.
            // 800000 after 1200000 is DOWN.
            String direction = bitrate > this.currentBitrate ? "UP" : "DOWN";
            SegmentRecord segment = this.findSegment(positionMillis);
            this.postEvent("STEP", new HashMap() {
                {
                    StreamAnalytics.putLong(this, "at", positionMillis);
                    StreamAnalytics.putInt(this, "bitrate_from", StreamAnalytics.this.currentBitrate);
                    StreamAnalytics.putInt(this, "bitrate_to", bitrate);
                    StreamAnalytics.putString(this, "direction", direction);
                    StreamAnalytics.putString(this, "package", StreamAnalytics.this.streamType);
                    StreamAnalytics.putString(this, "resolution", StreamAnalytics.resolutionString(StreamAnalytics.this.resolution));
                    StreamAnalytics.putFloat(this, "fps", segment != null ? segment.fps : null);
                    StreamAnalytics.putString(this, "cdn_tracking_id", segment != null ? segment.cdnTrackingId : null);
                }
            });
            this.currentBitrate = bitrate;
        }
    }

    public void onBufferEnd(long positionMillis, boolean initialBuffer) {
        // Read before the check so the measured span ends at the moment this call arrives.
        long now = SystemClock.elapsedRealtime();
        // Nothing is sent without a prior startBuffering. Clearing the start afterwards means each
        // startBuffering yields at most one BUFFER event.
        if (this.bufferStartTime != -9223372036854775807L) {
            String bufferType = initialBuffer ? "FirstBuffer" : "ScreenFreezedBuffer";
            SegmentRecord segment = this.findSegment(positionMillis);
            this.postEvent("BUFFER", new HashMap() {
                {
                    StreamAnalytics.putString(this, "buffer_type", bufferType);
                    StreamAnalytics.putLong(this, "at", positionMillis);
                    StreamAnalytics.putLong(this, "rtt", segment != null ? segment.rtt : null);
                    StreamAnalytics.putString(this, "connection_type", StreamAnalytics.this.getConnectionType(StreamAnalytics.this.context));
                    // e.g. buffering that started at 10000 ms and ends at 10750 ms reports 750.
                    StreamAnalytics.putLong(this, "time_millisecond", now - StreamAnalytics.this.bufferStartTime);
                    StreamAnalytics.putString(this, "cdn_tracking_id", segment != null ? segment.cdnTrackingId : null);
                }
            });
            this.bufferStartTime = -9223372036854775807L;
        }
    }

    public void onSegmentDownloaded(@Nullable Exception exception, long startTime, long endTime, int bytesLoaded, long loadDuration, @Nullable Map<String, List<String>> xResponseHeaders, @Nullable TrackFormat sample) {
        int width = 0;
        int height = 0;
        int bitrate = 0;
        boolean first;
        String cdnTrackingId = null;
        // Only the first value of the matching header's list is used, and if several keys match,
        // the last one visited wins.
        if (xResponseHeaders != null) {
            for (Map.Entry<String, List<String>> headerPair : xResponseHeaders.entrySet()) {
                if (TextUtils.equals(headerPair.getKey(), "x-amz-cf-id")) {
                    cdnTrackingId = headerPair.getValue().get(0);
                }
            }
        }
        Float fps = null;
        if (sample != null) {
            // -1 marks an unknown value. An unknown fps stays null and is omitted from events,
            // while unknown width, height and bitrate fall back to 0.
            if (sample.frameRate != -1.0f) {
                fps = sample.frameRate;
            }
            width = (sample.width != -1) ? sample.width : width;

            height = (sample.height != -1) ? sample.height : height;

            bitrate = (sample.bitrate != -1) ? sample.bitrate : bitrate;
        }
        synchronized(this.lock) {
            // Checked under the lock before adding, so only the download that finds the history
            // empty triggers the first-frame event.
            first = this.segmentHistory.isEmpty();
            SegmentRecord record = new SegmentRecord(exception, startTime, endTime, bytesLoaded, loadDuration, cdnTrackingId, bitrate, fps, width, height);
            int max = 150;
            int min = 30;
            int size = this.segmentHistory.size();
            // Once the history holds 150 records, the 30 oldest at the tail are dropped, leaving
            // 120 before the new record is added at the head.
            if (size >= max) {
                this.segmentHistory.subList(size - min, size).clear();
                Logger.error("AwsStreamingMediaAnalytics", "decreasing segment download history to " + this.segmentHistory.size());
            }
            this.segmentHistory.add(0, record);
        }
        if (first) {
            // The first-frame time is the span from the last resetFirstFrameTimer to this first
            // recorded download.
            this.onFirstFrame(this.firstFrameClock.elapsedMillis());
        }
    }

    public void setMediaInfo(@Nullable String mimeType, long durationUs) {
        String type;
        // Only the DASH and HLS MIME types are recognized; any other value, or null, leaves
        // streamType null, so package is omitted.
        if (TextUtils.equals(mimeType, "application/dash+xml")) {
            type = "DASH";
        } else {
            type = TextUtils.equals(mimeType, "application/x-mpegURL") ? "HLS" : null;
        }
        this.streamType = type;
        // The unset sentinel becomes -1, so events carry a plain number.
        this.mediaDuration = durationUs == -9223372036854775807L ? -1L : durationUs;
    }

    public void resetFirstFrameTimer() {
        // Starts the clock that onSegmentDownloaded reads when the first segment is recorded.
        this.firstFrameClock.start();
    }

    public void onSeekStart(long from) {
        this.seekFrom = from;
        // Pairs with onSeek, which reads both the origin and this clock.
        this.seekClock.start();
    }

    @Nullable
    private static String networkTypeName(int type) {
        // Any code not listed here yields null.
        switch (type) {
            case 2: {
                return "wifi";
            }
            case 9:
            case 10: {
                return "5g";
            }
            case 5: {
                return "4g";
            }
            case 4: {
                return "3g";
            }
            case 3: {
                return "2g";
            }
        }
        return null;
    }
}
