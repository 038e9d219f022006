/*
 * Chooses which representation each stream loads next, how many queued segments to keep, and how
 * to react to failed chunk loads, while tracking bandwidth through a wrapped estimator. Per-stream
 * state lives in a map keyed by stream id and is read and written only while holding lock.
 * estimate stores the latest bandwidth in lastEstimate, which selectSegments later reuses.
 * getRetryControl sets a bitrate cap and a switched-down flag after timeouts. onChunkLoaded clears
 * the cap, and onChunkError clears the flag, so a cap lasts only until the next successful load.
 */
package app.drm.license;

import android.icu.text.DecimalFormat;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.checkerframework.dataflow.qual.Pure;

import media.http.BandwidthEstimator;
import media.http.LoadErrorHandler;
import media.http.TrackSelector;

/**
 * Adaptive streaming:
 * <ul>
 *     <li>bandwidth estimation</li>
 *     <li>determine buffer size</li>
 *     <li>determining future representation to watch</li>
 *     <li>discarding ahead too much buffering representation</li>
 * </ul>
 */
public class TvingAbr implements
        LoadErrorHandler,
        BandwidthEstimator,
        TrackSelector
{
    /**
     * Configuration.
     */
    public static final class Config {
        /**
         * When false, all per-call diagnostics are skipped, but the constructor, minimum switch-up
         * and timeout messages are still logged.
         */
        private final boolean debug;

        public Config(boolean _debug) {
            debug = _debug;
        }
    }

    /**
     * Mutable per-stream record, created lazily by getStreamState. The sid argument is not stored.
     */
    private static final class StreamState {
        @Nullable
        public Uri uri;
        public long lastRequestTime;
        /**
         * Filled once, on the first public selectRepresentation call, while the array is still
         * empty; later calls never refresh it.
         */
        public int[] bitrates = new int[0];
        public int minBitrate = -1;
        public int maxBitrate = -1;

        // bitrate cap
        public int bitrateCap = -1;
        // error counter for timeouts
        public int timeoutCount = 0;

        /**
         * Copied from the allocation's qualityIndex on each selection, so selectSegments can apply
         * the same first-chunk rules.
         */
        public int chunkCount = 0;
        /**
         * Set when a timed-out load is aborted and the stream switched down, and cleared by the
         * next onChunkError. While set, the initial-pick rules are skipped.
         */
        public boolean switchedDown = false;

        StreamState(int sid) {
        }
    }

    /**
     * Guards every StreamState read and write in the shown methods, so a stream's cap, counters
     * and flags are always seen together.
     */
    private final Object                lock = new Object();
    private final Map<Integer,StreamState> streams = new HashMap<>();
    private final Config                config;
    private final BandwidthEstimator    bandwidthEstimator;
    /**
     * When false, selectSegments keeps every queued segment.
     */
    private final boolean               bufferCutEnabled;
    private final float                 bandwidthFraction;
    private final float                 reducedFraction; // 0.75
    private final int                   maxBitrate; // -1: n/a
    private final int                   minBitrate; // -1: n/a
    /**
     * Base cache amount needed before switching up; minSwitchUp scales it down for early chunks
     * and short material.
     */
    private final long                  upgradeThreshold;
    /**
     * Once cache reaches this amount, a proposed switch down is refused unless the current bitrate
     * is at or above the cap.
     */
    private final long                  downgradeThreshold;
    /**
     * Scaled distance ahead of the playback position beyond which selectSegments may cut segments.
     */
    private final long                  bufferThreshold;
    /**
     * Multiplies bandwidthFraction for material of unknown total length when less than 3000 is
     * cached.
     */
    private final float                 lowCacheFactor;
    /**
     * Enables dropping a timed-out fragment and capping the bitrate in getRetryControl.
     */
    private final boolean               abortSwitchDown;
    /**
     * Number of timeouts on one URI that triggers the abort even when the cache is large.
     */
    private final int                   timeoutLimit;
    /**
     * Written by estimate on every call and read without the lock by selectSegments, so volatile
     * keeps the latest value visible.
     */
    private volatile long               lastEstimate; // -1: not estimated yet

    public TvingAbr(
            Config _config,
            BandwidthEstimator _estimator,
            boolean _bufferCutEnabled,
            float _bef,
            int _max,
            int _min,
            long _qi,
            long _qd,
            long _bt,
            float _lcf,
            boolean _asd,
            int _tl)
    {
        config = _config;
        bandwidthEstimator = _estimator;
        bandwidthFraction = _bef;
        reducedFraction = 0.75f;
        bufferCutEnabled = _bufferCutEnabled;
        maxBitrate = _max;
        minBitrate = _min;
        upgradeThreshold = _qi;
        downgradeThreshold = _qd;
        bufferThreshold = _bt;
        lowCacheFactor = _lcf;
        abortSwitchDown = _asd;
        timeoutLimit = _tl;

        // Logged on every construction, independent of the debug flag.
        Logger.e("TvingAbr", "abr conf:"
                + " bef=" + _bef
                + " st-bw=" + minBitrate + "/" + maxBitrate
                + " qi=" + _qi
                + " qd=" + _qd
                + " asd=" + _asd
        );

        lastEstimate = -1;
    }

    /**
     * Returns the representation index to use for the specified parameters.
     *
     * @param sid streaming instance id.
     * @param representations queried representations.
     * @param bandwidth Bandwidth estimation.
     * @param speed Playback speed.
     * @param cached Cached data duration.
     * @param chunk Chunk duration.
     * @param chunkCnt Overall number of chunks for the current representation set.
     * @param total Total presentation length if available.
     * @return Returns the index of representation to use.
     */
    private int selectRepresentation(
            int sid,
            Representation[] representations,
            long bandwidth,
            float speed,
            long cached,
            long chunk,
            int chunkCnt,
            long total,
            long bitrateCap,
            boolean switchedDown)
    {
        // adjusts bandwidth by using the current cached-duration
        long adjustedBandwidth = estimateBitrate(sid, bandwidth, speed, chunk, cached, total);
        // adjust by bitrate cap
        if (bitrateCap != -1 && adjustedBandwidth >= bitrateCap) {
            if (config.debug) {
                Logger.e("TvingAbr",
                        "sid[" + sid + "] bitrate cap applied:"
                                + " " + formatBitrate(adjustedBandwidth) + " -> " + formatBitrate(bitrateCap)
                );
            }
            adjustedBandwidth = bitrateCap;
        }

        // Before the first chunk, and unless a timeout just forced a switch down, a configured
        // maximum takes precedence over a minimum, and a preferred representation is used only
        // when neither is set. The bandwidth result is ignored on this path.
        if (chunkCnt == 0 && !switchedDown) {
            if (maxBitrate != -1) {
                // pick the largest bitrate but smaller than given maxBitrate
                int selected = 0;
                // Keeps the last index whose bitrate is at or under maxBitrate, falling back to
                // index 0. For bitrates [500k, 1M, 2M] and a maximum of 1.5M, index 1 is chosen.
                for (int i = 0; i < representations.length; ++i) {
                    int br = representations[i].bitrate;
                    if (br != -1) {
                        if (br <= maxBitrate) {
                            selected = i;
                        }
                    }
                }
                return selected;
            }
            else if (minBitrate != -1) {
                // pick the smallest bitrate but larger than minBitrate
                int selected = 0;
                // Walks downward, so the final assignment is the lowest index meeting minBitrate.
                // For [500k, 1M, 2M] and a minimum of 800k, index 1 is chosen.
                for (int i = representations.length - 1; i >= 0; --i) {
                    int br = representations[i].bitrate;
                    if (br != -1) {
                        if (br >= minBitrate) {
                            selected = i;
                        }
                    }
                }
                return selected;
            }
            else {
                // select a presumed good representation
                for (int i = 0; i < representations.length; ++i) {
                    // If no representation is preferred, control falls through to the
                    // bandwidth-based pick below.
                    if (representations[i].preferred) {
                        return i;
                    }
                }
            }
        }
        // pick the largest bitrate
        int selected = representations.length - 1;
        // Skips blacklisted entries and returns the first one, scanning from the end, whose
        // bitrate fits. For [500k, 1M, 2M] with 1.5M usable, index 2 is passed over and index 1
        // returned. If none fits, selected ends at the lowest non-blacklisted index.
        for (int i = representations.length - 1; i >= 0; --i) {
            Representation rep = representations[i];
            if (!rep.blacklisted) {
                if (adjustedBandwidth >= rep.bitrate) {
                    return i;
                }
                selected = i;
            }
        }
        // When every representation is blacklisted, the last index is returned.
        return selected;
    }

    /**
     * Estimates unused bitrate for future download.
     * @param sid streaming instance id.
     * @param bandwidth Estimated bandwidth.
     * @param speed Playback speed.
     * @param chunk Duration of chunk, TIME_UNSET if unknown.
     * @param cached Cached data duration.
     * @return Adjusted bitrate value.
     */
    private long estimateBitrate(int sid, long bandwidth, float speed, long chunk, long cached, long total)
    {
        // Sole path through which selection reaches adjustEstimate.
        return adjustEstimate(sid, bandwidth, speed, chunk, cached, total);
    }

    /**
     * Converts a media duration to wall-clock time at the given speed. At speed 2, 10000 becomes
     * 5000. The speed-1 shortcut avoids rounding.
     */
    private static long scaleDuration(long duration, float speed) {
        return speed == 1f ? duration : Math.round((double) duration / speed);
    }

    @Pure
    private long minSwitchUp(long total, int chunkCnt) {
        // Compound assignment truncates back to long: an upgradeThreshold of 10000 becomes 3000
        // before two chunks and 5000 before four.
        long res = upgradeThreshold;
        if (chunkCnt < 2) {
            res *= 0.3f;
        }
        else if (chunkCnt < 4) {
            res *= 0.5f;
        }
        // With a known total of 2000 and a threshold of 3000, the cache needed is 2000 × 0.75 =
        // 1500, so short material can still switch up.
        if (total != -9223372036854775807L && total < res) {
            // reduce switch-up boundary for short material duration case
            return (long)(total * reducedFraction);
        }
        return res;
    }

    /**
     * Synchronizes on this rather than on lock. Every shown caller already holds lock, and a
     * missing stream is created and stored on first access.
     */
    private synchronized StreamState getStreamState(int sid) {
        StreamState state = streams.get(sid);
        if (state == null) {
            state = new StreamState(sid);
            streams.put(sid, state);
        }
        return state;
    }

    /**
     * Uses powers of 1024 and three significant digits: 1,500,000 prints as 1.43M, and 1024 itself
     * prints as the plain number because the tests are strict.
     */
    private static String formatBitrate(long bitrate) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumSignificantDigits(3);
        if (bitrate > (1024 * 1024)) {
            return String.format(Locale.US, "%sM", df.format(bitrate / 1024.f / 1024.f));
        }
        else if (bitrate > 1024) {
            return String.format(Locale.US, "%sK", df.format(bitrate / 1024.f));
        }
        return bitrate + "";
    }

    private static String shortenUri(Uri uri) {
        StringBuilder sb = new StringBuilder();
        if (uri.getPath() != null) {
            List<String> segs = uri.getPathSegments();
            int s = 0;
            if (segs.size() >= 3) {
                s = segs.size() - 3;
            }
            for (int i = s; i < segs.size(); ++i) {
                sb.append('/');
                sb.append(segs.get(i));
            }
            String scheme = uri.getScheme();
            String scheme2 = scheme != null ? scheme + "://" : "";
            return scheme2 + "..." + sb.toString();
        }
        return uri.toString();
    }

    /**
     * When both priority and trackId are known, both must be under their bounds. When only
     * trackType is known, it alone decides. With no information, the segment counts as low.
     */
    private boolean isLowResolution(Segment seg) {
        if (seg.priority != -1 && seg.trackId != -1) {
            // below HD resolution
            return seg.priority < 720 && seg.trackId < 1280;
        }
        if (seg.trackType != -1) {
            // resolution unknown case: judge by bitrate below 1M
            return seg.trackType < 1000 * 1000;
        }
        return true;
    }

    /**
     * Bits per second over recent samples, used only for debug comparison.
     */
    private static int estimateRecentBandwidth(Sample[] samples) {
        long now = SystemClock.elapsedRealtime();
        // Starting the duration at 1 keeps the division defined for empty or zero-length samples.
        // 1,000,000 bytes over 3999 ms gives 8,000,000,000 / 4000 = 2,000,000.
        long dur = 1;
        long bytes = 0;
        for (int i = 0, size = samples.length; i < size; ++i) {
            Sample s = samples[i];
            // A sample counts if it is under 20 seconds old or is among the last ten in the array.
            if (now - s.timeMs < 20 * 1000 || i >= size - 10) {
                dur += s.durationMs;
                bytes += s.bytes;
            }
        }
        return (int)(bytes * 8 * 1000 / dur);
    }

    /**
     * Adjust bandwidth bitrate value.
     * @param sid streaming instance id.
     * @param bandwidth Estimated bandwidth.
     * @param speed Playback speed.
     * @param chunk Duration of chunk, TIME_UNSET if unknown.
     * @param cached Cached data duration.
     * @return Adjusted bitrate value.
     */
    private long adjustEstimate(int sid, long bandwidth, float speed, long chunk, long cached, long total)
    {
        // Reduces the raw bandwidth to the share this selector may plan with.
        float fraction = bandwidthFraction;
        if (total == -9223372036854775807L && cached < 3000) {
            // non-vod and have small cache: reduce the usable fraction
            fraction *= lowCacheFactor;
        }
        if (config.debug) {
            Logger.e("TvingAbr", "sid[" + sid + "]"
                    + " bandwidth estimate"
                    + " fraction=" + fraction
                    + " cache=" + DurationFormat.format(cached)
            );
        }

        // For example, 2,000,000 with a fraction of 0.7 leaves 1,400,000. A live stream with a
        // lowCacheFactor of 0.5 and 2000 cached leaves 700,000.
        long val = (long)(bandwidth * fraction);
        long est = getDefaultEstimate();
        // getDefaultEstimate as written here returns the unset sentinel, so this path divides by
        // speed: 1,400,000 at speed 2 gives 700,000. If a subclass returns a real value, the later
        // formula keeps the remaining share of the chunk. With a chunk of 4000, speed 1 and an
        // estimate of 1000, it keeps 1,400,000 × 3000 / 4000 = 1,050,000.
        if (est == -9223372036854775807L || chunk == -9223372036854775807L) {
            return (long)(val / speed);
        }
        // keep only the share of the chunk duration left after the estimate
        return (long)(val * Math.max(chunk / speed - est, 0f) / chunk);
    }

    /**
     * Same formula as estimateRecentBandwidth over every sample, for debug comparison only.
     */
    private static int estimateUnweightedBandwidth(Sample[] samples)
    {
        long dur = 1;
        long bytes = 0;
        for (Sample s : samples) {
            dur += s.durationMs;
            bytes += s.bytes;
        }
        return (int)(bytes * 8 * 1000 / dur);
    }

    @Override
    public void onChunkLoaded(ChunkResponse response, int sid, long cacheDurUs) {
        if (config.debug) {
            Logger.e("TvingAbr", "sid[" + sid + "]"
                    + " onFragmentResponse: " + shortenUri(response.uri)
                    + " cached=" + DurationFormat.format(cacheDurUs)
            );
        }
        // Any successful load lifts the cap that a timeout abort imposed.
        synchronized (lock) {
            StreamState state = getStreamState(sid);
            // the download is succeeded, clear bitrate cap
            state.bitrateCap = -1;
        }
    }

    @Override
    public int selectRepresentation(
            int sid,
            Representation[] rep,
            int current,
            long bandwidth,
            float speed,
            Allocation alloc)
    {
        long cache, available;
        long timeUs;
        boolean switchedDown;
        int bitrateCap;
        int chunkCnt;

        // Allocation fields are copied and the per-stream values are snapshotted under the lock.
        // The selection below runs on those copies without holding it.
        synchronized (lock) {
            StreamState state = getStreamState(sid);
            cache = alloc.bitrate;
            available = alloc.durationUs;
            chunkCnt = alloc.qualityIndex;
            timeUs = alloc.timestampUs;
            state.chunkCount = chunkCnt;

            if (config.debug) {
                String []log = new String[rep.length];
                for (int i = 0; i < log.length; ++i) {
                    log[i] = "" + rep[i].bitrate
                            + (rep[i].preferred ? "*" : "")
                            + (rep[i].blacklisted ? "-" : "");
                }
                Logger.e("TvingAbr", "sid[" + sid + "]"
                        + " determineNextRepresentation"
                        + "(rep=" + Arrays.toString(log)
                        + ", lastRepIndex=" + current
                        + ", bw=" + formatBitrate(bandwidth)
                        + ", cache=" + DurationFormat.format(cache)
                        + ", available=" + (available == -9223372036854775807L ? "n/a" : DurationFormat.format(available))
                        + ", chunkCnt=" + chunkCnt
                        + " br-cap=" + state.bitrateCap);
            }
            int minBitrate = Integer.MAX_VALUE;
            int maxBitrate = 0;
            // Registers the bitrates once. Minimum and maximum ignore unknown (-1) entries and
            // become -1 when no bitrate is known.
            if (state.bitrates.length == 0) {
                int []bitrates = new int[rep.length];
                for (int i = 0; i < rep.length; ++i) {
                    bitrates[i] = rep[i].bitrate;
                    if (bitrates[i] != -1) {
                        minBitrate = Math.min(minBitrate, bitrates[i]);
                        maxBitrate = Math.max(maxBitrate, bitrates[i]);
                    }
                }
                state.minBitrate = minBitrate == Integer.MAX_VALUE ? -1 : minBitrate;
                state.maxBitrate = maxBitrate == 0 ? -1 : maxBitrate;
                if (config.debug) {
                    Logger.e("TvingAbr", "sid[" + sid + "]"
                            + " representation registration:"
                            + " " + state.minBitrate + " ~ " + state.maxBitrate
                            + " : " + Arrays.toString(bitrates)
                    );
                }
                state.bitrates = bitrates;
            }
            // When no cap is set, it is replaced by the largest int, so the downgrade check below
            // never blocks on it. The private selection sees this as a real cap value.
            bitrateCap = state.bitrateCap != -1 ? state.bitrateCap : Integer.MAX_VALUE;
            switchedDown = state.switchedDown;
        }
        // The timestamp is passed as the chunk duration and the available duration as the total
        // length.
        int nextIndex = selectRepresentation(sid,
                rep,
                bandwidth,
                speed,
                cache,
                timeUs,
                chunkCnt,
                available,
                bitrateCap,
                switchedDown);

        // With no previous representation, the current index equals the choice, so neither
        // hysteresis branch applies.
        if (current == -1) {
            current = nextIndex;
        }
        Representation r = rep[current]; // current representation
        if (!r.blacklisted) {
            int curBitrate = r.bitrate;
            int nextBitrate = rep[nextIndex].bitrate; // next representation
            // Refuses an upgrade until the cache reaches minSwitchUp. For example, with 2000
            // cached and a minimum of 3000, a move from 1M to 2M is held back.
            if (nextBitrate > curBitrate && cache < minSwitchUp(available, chunkCnt)) {
                // not enough cache to switch up yet
                Logger.e("TvingAbr", "sid[" + sid + "]"
                        + " determineNextRepresentation: cached:"
                        + DurationFormat.format(cache)
                        + " < min-sw-up=" + minSwitchUp(available, chunkCnt));
                nextIndex = current;
            }
            else if (nextBitrate < curBitrate) {
                // A switch down is skipped while the cache is deep, but only if the current
                // bitrate is below the cap. A 1.5M cap on a 2M stream lets the downgrade proceed.
                if (cache >= downgradeThreshold
                                && rep[current].bitrate < bitrateCap) {
                    // enough cache: keep the current representation instead of switching down
                    nextIndex = current;
                }
            }
        }
        if (config.debug) {
            Logger.e("TvingAbr", "sid[" + sid + "]"
                    + " determineNextRepresentation"
                    + " -> index=" + nextIndex
                    + " br=" + formatBitrate(rep[nextIndex].bitrate)
                    + " / estm=" + formatBitrate(bandwidth));
        }
        return nextIndex;
    }

    @Override
    public RetryControl getRetryControl(ChunkResponse response, int sid, int err, long cached) {
        if (config.debug) {
            Logger.e("TvingAbr", "sid[" + sid + "]"
                    + " onFragmentError: " + shortenUri(response.uri)
                    + " loaded=" + response.bytesLoaded + "/" + response.bytesTotal
                    + " error=" + err
                    + " cached=" + DurationFormat.format(cached)
            );
        }
        // Non-timeout errors and timeouts without an abort keep a default control or a single
        // fixed control.
        RetryControl result = RetryControl.DEFAULT;
        synchronized (lock) {
            StreamState state = getStreamState(sid);
            // timeout error
            if (err == -110) {
                long segDur = response.endUs;
                // The time allowed is four times the fragment's end time when that is set, and
                // 20000 otherwise. It never goes below 10000.
                long timeout	= segDur != -9223372036854775807L
                    ? (long)(4.f * segDur)
                    : 20 * 1000;
                state.timeoutCount++;
                long threshold = Math.max(timeout, 10 * 1000);
                result = new RetryControl(1, 50);
                Logger.e("TvingAbr", "sid[" + sid + "]"
                        + " onFragmentError: timeout:"
                        + " cache=" + DurationFormat.format(cached)
                        + " threshold=" + threshold
                        + " timeouts=" + state.timeoutCount
                );
                // Aborts when the cache is below the threshold or repeated timeouts reach
                // timeoutLimit. Only a fragment above the stream's minimum, or one of unknown
                // quality, can be dropped.
                if (abortSwitchDown && (cached < threshold || state.timeoutCount >= timeoutLimit)) {
                    if (response.quality > state.minBitrate || response.quality == -1) {
                        // discard the fragment and switch down
                        result = new RetryControl(3, -1L);
                        // Halves the failed quality but never goes below the stream minimum.
                        // 4,000,000 with a minimum of 800,000 gives a cap of 2,000,000. An unknown
                        // quality (-1) halves to 0, so the cap becomes the minimum.
                        state.bitrateCap = Math.max(response.quality / 2, state.minBitrate);
                        state.switchedDown = true;
                        Logger.e("TvingAbr", "sid[" + sid + "]"
                                + " onFragmentError: abort and switch down."
                                + ": cap=" + state.bitrateCap
                        );
                    }
                }
            }
        }
        if (config.debug) {
            Logger.e("TvingAbr", "sid[" + sid + "] onFragmentError -> " + result);
        }
        return result;
    }

    @Override
    public int estimate(Sample[] samples) {
        // The wrapped estimator provides the real result; the extra estimates below only feed the
        // log.
        int bandwidth = bandwidthEstimator.estimate(samples);
        if (config.debug) {
            if (samples.length > 0) {
                long now = SystemClock.elapsedRealtime();
                long estm_0 = estimateUnweightedBandwidth(samples);
                long estm_1 = estimateRecentBandwidth(samples);
                Logger.e("TvingAbr",
                        String.format(Locale.US,
                                "estimateBandwidth: weighted=%s vs non-weighted=%s(%s), r=%d%% samples=%d (~%s)",
                                formatBitrate(bandwidth),
                                formatBitrate(estm_1),
                                formatBitrate(estm_0),
                                bandwidth * 100L / estm_1,
                                samples.length,
                                DurationFormat.format(now - samples[0].timeMs)
                        ));
            }
            else {
                Logger.e("TvingAbr", "estimateBandwidth: no samples");
            }
        }
        // Stored for selectSegments, which has no bandwidth input of its own.
        lastEstimate = bandwidth;
        return bandwidth;
    }

    /**
     * Returns how many of the queued segments to keep.
     *
     * @param sid streaming instance id.
     * @param rep Queried representations.
     * @param position Current playback position.
     * @param segments List of queued segments.
     * @param speed Playback speed.
     * @return Returns the number of leading segments to keep.
     */
    @Override
    public int selectSegments(int sid, Representation[] rep, long position, List<Segment> segments, float speed)
    {
        int numChunks;
        int bitrateCap;
        boolean switchedDown;

        synchronized (lock) {
            StreamState state = getStreamState(sid);
            numChunks = state.chunkCount;
            bitrateCap = state.bitrateCap;
            switchedDown = state.switchedDown;
            if (config.debug) {
                Logger.e("TvingAbr", "sid[" + sid + "]"
                        + " determineBufferSize:"
                        + " evaluate:"
                        + " chunks=" + segments.size()
                        + " cumulative-chunks=" + numChunks
                );
            }
        }
        // The returned count is the number of leading segments to keep, so 0 discards none when
        // nothing is queued.
        if (segments.isEmpty()) {
            return 0;
        }
        if (!bufferCutEnabled) {
            return segments.size();
        }
        int len = segments.size();
        Segment last = segments.get(len - 1);
        // Measured to the start of the last queued segment. If even that is within
        // bufferThreshold, there is nothing to cut.
        long scaledMaxBuf = scaleDuration(last.startUs - position, speed);
        long scaledBufThresh = bufferThreshold;
        if (scaledMaxBuf < scaledBufThresh) {
            return len;
        }
        // The last segment's duration stands in for the chunk length in the re-selection.
        long chunkEstm = last.endUs - last.startUs;
        // Re-runs selection with the latest bandwidth estimate, a fixed cache of 10000 and an
        // unknown total. The cache of 10000 is above 3000, so lowCacheFactor is never applied
        // here.
        int repSelIdx = selectRepresentation(sid,
                rep,
                lastEstimate,
                speed,
                10 * 1000,
                chunkEstm,
                numChunks,
                -9223372036854775807L,
                bitrateCap,
                switchedDown);
        Representation rep_sel = rep[repSelIdx];
        // Finds the first segment beyond the threshold whose trackType is below the chosen bitrate
        // and that is low resolution.
        for (int i = 0; i < len; ++i) {
            Segment seg = segments.get(i);
            if (scaleDuration(seg.startUs - position, speed) >= scaledBufThresh
                    && seg.trackType < rep_sel.bitrate
                    && isLowResolution(seg))
            {
                if (config.debug) {
                    Logger.e("TvingAbr", "sid[" + sid + "]"
                            + " determineBufferSize:"
                            + "  cut"
                            + " @" + i + "/" + len
                            + " bps: " + seg.trackType + " vs " + rep_sel.bitrate
                            + " " + seg.trackId + "x" + seg.priority
                    );
                }
                // Keeps the segments before it and drops that segment and everything after it.
                return i;
            }
        }
        return len;
    }

    @Override
    public void onChunkError(ChunkRequest req, int sid, int qindex, long cacheDurUs) {
        int minBitrate;
        synchronized (lock) {
            StreamState state = getStreamState(sid);
            // The timeout counter survives retries of the same URI and resets only when a
            // different URI is requested. This lets repeated timeouts on one fragment reach
            // timeoutLimit.
            Uri uri = state.uri;
            if (uri != null && !uri.equals(req.uri)) {
                if (state.timeoutCount > 0) {
                    Logger.e("TvingAbr", "sid[" + sid + "] onFragmentRequest: reset timeout");
                    state.timeoutCount = 0;
                }
            }
            state.uri = req.uri;
            state.lastRequestTime = SystemClock.elapsedRealtime();
            state.switchedDown = false; // a new request clears the switch-down flag
            minBitrate = state.minBitrate;
        }
        // Sets a load time limit of 1.25 × duration + 2000, clamped to 4000–12000. A duration of
        // 6000 gives 9500, 2000 gives 4500, and 10000 gives 12000. This applies only when the
        // quality is unknown, the stream minimum is unknown, or the quality exceeds the minimum.
        if (cacheDurUs != -9223372036854775807L) {
            long segDur = cacheDurUs; // get expected duration
            if (qindex == -1 || minBitrate == -1 || qindex > minBitrate) {
                req.lastTimeUs = Math.min(Math.max((long)(segDur * 1.25f) + 2000, 4000), 12000);
            }
        }
        if (config.debug) {
            Logger.e("TvingAbr", "sid[" + sid + "] onFragmentRequest: " + shortenUri(req.uri)
                    + (req.offset == 0 && req.length == -1 ? "" : "@" + req.offset + "#" + req.length)
                    + " fragment=" + DurationFormat.format(cacheDurUs)
                    + ", " + formatBitrate(qindex)
                    + "  -> timeout=" + DurationFormat.format(req.lastTimeUs)
            );
        }
    }

    /**
     * Returns the unset sentinel, which makes adjustEstimate skip the proportional chunk formula.
     */
    public long getDefaultEstimate() {
        return -9223372036854775807L;
    }
}
