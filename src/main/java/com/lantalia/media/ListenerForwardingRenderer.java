/*
 * Intercepts DrmPlugin callbacks and, whenever an app-level listener of the matching kind is set,
 * converts the callback arguments into that listener's request or response objects, calls it, and
 * copies any values it changed back; with no listener, each callback defers to
 * DefaultDrmPluginAdapter. For the load, track-selector and sample listeners, an override field is
 * consulted first and wins when non-null. Small helpers translate between the -1 markers of the
 * plugin objects and the -9223372036854775807L marker the listener objects use, so values the
 * listener leaves alone round-trip unchanged.
 */
package com.lantalia.media;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.drm.license.DrmPlugin;
import app.drm.license.ErrorMapper;
import app.drm.license.Util;
import media.http.BandwidthEstimator;
import media.http.LoadErrorHandler;
import media.http.ManifestLoader;
import media.http.Resolver;
import media.http.Sender;
import media.http.TrackSelector;
import media.http.Uploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each callback chooses its listener independently, so different hooks can be served by different
 * listeners at the same time.
 */
public class ListenerForwardingRenderer extends DefaultDrmPluginAdapter {
    @Nullable private LoadErrorHandler loadListener;
    @Nullable private ManifestLoader chunkListener;
    @Nullable private TrackSelector trackSelector;
    @Nullable private BandwidthEstimator sampleListener;
    @Nullable private Resolver drmListener;
    @Nullable private Sender provisionListener;
    @Nullable private Uploader licenseRequestListener;

    // Take precedence over the listeners above when set
    @Nullable private LoadErrorHandler overrideLoadListener;
    @Nullable private TrackSelector overrideTrackSelector;
    @Nullable private BandwidthEstimator overrideSampleListener;

    public void setSampleListener(@Nullable BandwidthEstimator sampleListener) {
        this.sampleListener = sampleListener;
    }

    public void setTrackSelector(@Nullable TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setLoadListener(@Nullable LoadErrorHandler loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * With a chunkListener set, the superclass is skipped and the listener is only notified
     * through onManifestLoaded; nothing it does flows back to the caller.
     */
    @Override
    public void createKeyRequest(
            DrmPlugin.DataRequest request,
            DrmPlugin.ByteRange byteRange,
            @Nullable DrmPlugin.RetryPolicy retryPolicy) throws DrmPlugin.DrmException {
        if (chunkListener == null) {
            super.createKeyRequest(request, byteRange, retryPolicy);
            return;
        }

        // These defaults are used when retryPolicy is null: -1 for counts, times and indexes and
        // -9223372036854775807L for the duration.
        int retryCount = -1;
        long timeUs = -1L;
        int index = -1;
        long durationUs = -9223372036854775807L;
        if (retryPolicy != null) {
            // toTrackIndex, like toStreamId and toNullableInt, returns its argument unchanged for
            // every input, including -1.
            retryCount = toTrackIndex(retryPolicy.retryCount);
            timeUs = retryPolicy.timeUs != -1L ? retryPolicy.timeUs : -1L;
            index = retryPolicy.index != -1 ? retryPolicy.index : -1;
            durationUs = retryPolicy.durationUs;
        }
        ManifestLoader.ManifestResponse manifest = new ManifestLoader.ManifestResponse(
                request.uri,
                toMap(request.headers),
                byteRange.bytesLoaded,
                byteRange.totalBytes,
                byteRange.startOffset,
                byteRange.length,
                retryCount,
                timeUs,
                index,
                durationUs);
        chunkListener.onManifestLoaded(manifest);
    }
    
    /**
     * The listener receives a ChunkRequest and may rewrite its URI, headers and times. The
     * dataSpec passed in is mutated with those values and returned, rather than a new one being
     * built.
     */
    @Override
    public DrmPlugin.DataSpec handleDataRequest(
            DrmPlugin.DataSpec dataSpec,
            int trackType,
            DrmPlugin.Stream stream,
            DrmPlugin.BitrateRange bitrateRange) throws DrmPlugin.DrmException {
        LoadErrorHandler listener = null != overrideLoadListener ?
                overrideLoadListener : this.loadListener;
        if (listener != null) {
            LoadErrorHandler.ChunkRequest request = new LoadErrorHandler.ChunkRequest(
                    dataSpec.uri,
                    dataSpec.headers,
                    dataSpec.position,
                    dataSpec.length == -1L ? -1L : dataSpec.length,
                    toDataType(trackType),
                    nullToUnset(dataSpec.startTime),
                    nullToUnset(dataSpec.endTime),
                    nullToUnset(dataSpec.bufferedBytes));
            int id = toStreamId(stream.id);
            listener.onChunkError(
                    request,
                    id,
                    toTrackIndex(bitrateRange.maxBitrate),
                    nullToUnset(bitrateRange.endMs));

            // Copy-back step: a start time of -1 goes out as -9223372036854775807L and comes back
            // as -1 if the listener leaves it, while a value the listener sets is kept as is.
            dataSpec.uri = request.uri;
            dataSpec.headers = request.requestHeaders;
            dataSpec.startTime = unsetToNull(request.startTimeUs);
            dataSpec.endTime = unsetToNull(request.endTimeUs);
            dataSpec.bufferedBytes = unsetToNull(request.lastTimeUs);
            return dataSpec;
        }
        return super.handleDataRequest(dataSpec, trackType, stream, bitrateRange);
    }

    /**
     * Same round trip as handleDataRequest, but through a ManifestRequest and the chunkListener.
     */
    @Override
    public DrmPlugin.DataSpec applyRequestProperties(DrmPlugin.DataSpec dataSpec)
            throws DrmPlugin.DrmException {
        if (chunkListener == null) {
            return super.applyRequestProperties(dataSpec);
        }

        ManifestLoader.ManifestRequest manifestRequest = new ManifestLoader.ManifestRequest(
                dataSpec.uri,
                dataSpec.headers,
                nullToUnset(dataSpec.startTime),
                nullToUnset(dataSpec.endTime),
                nullToUnset(dataSpec.bufferedBytes));
        chunkListener.onManifestRequested(manifestRequest);

        dataSpec.uri = manifestRequest.uri;
        dataSpec.headers = manifestRequest.requestHeaders;
        dataSpec.startTime = unsetToNull(manifestRequest.startTimeUs);
        dataSpec.endTime = unsetToNull(manifestRequest.endTimeUs);
        dataSpec.bufferedBytes = unsetToNull(manifestRequest.lastTimeUs);
        return dataSpec;
    }

    /**
     * Returns -1 when no selector is set; unlike the other hooks, this one does not fall back to
     * the superclass.
     */
    @Override
    public int selectTracks(
            DrmPlugin.Stream stream,
            DrmPlugin.TrackInfo[] representations,
            long currentTime,
            List<DrmPlugin.Segment> segments,
            float bandwidthFraction) {
        int ret = -1;
        TrackSelector selector = null != overrideTrackSelector ?
                overrideTrackSelector : this.trackSelector;
        if (selector != null) {
            TrackSelector.Representation[] selectorRepr =
                new TrackSelector.Representation[representations.length];
            for (int i = 0; i < selectorRepr.length; ++i) {
                DrmPlugin.TrackInfo jni = representations[i];
                selectorRepr[i] = new TrackSelector.Representation(
                        toTrackIndex(jni.trackType),
                        jni.isEncrypted,
                        jni.isDefault);
            }

            // Segment start and end positions of -1 become -9223372036854775807L, while segment
            // count, width and height pass through with -1 kept as -1.
            List<TrackSelector.Segment> targetSegments = new ArrayList<>(segments.size());
            for (DrmPlugin.Segment jni : segments) {
                TrackSelector.Segment segment = new TrackSelector.Segment(
                        jni.uri,
                        nullToUnset(jni.startPos),
                        nullToUnset(jni.endPos),
                        toTrackIndex(jni.segmentCount),
                        jni.width != -1 ? jni.width : -1,
                        jni.height != -1 ? jni.height : -1);
                targetSegments.add(segment);
            }

            ret = selector.selectSegments(
                    stream.id,
                    selectorRepr,
                    currentTime,
                    targetSegments,
                    bandwidthFraction);
            if (ret == -1) {
                ret = -1;
            }
        }

        return ret;
    }

    /**
     * Example: types 0 and 2 both map to 1, 1 maps to 2, 3 and 5 keep their values, and any other
     * value, including 4, maps to 0.
     */
    protected static int toDataType(int trackType) {
        switch (trackType) {
            case 0:
            case 2:
                return 1;
            case 1:
                return 2;
            case 3:
                return 3;
            case 5:
                return 5;
        }
        return 0;
    }

    private static int toTrackIndex(int index) {
        return -1 != index ? index : -1;
    }

    private static int toStreamId(int id) {
        return -1 != id ? id : -1;
    }

    /**
     * Only -1 is changed, to -9223372036854775807L; every other value passes through.
     */
    private static long nullToUnset(long value) {
        return -1 != value ? value : -9223372036854775807L;
    }

    private static int toNullableInt(int value) {
        return -1 != value ? value : -1;
    }

    /**
     * Inverse of nullToUnset. A genuine value equal to -9223372036854775807L would also come back
     * as -1.
     */
    private static long unsetToNull(long value) {
        return -9223372036854775807L != value ? value : -1;
    }

    /**
     * Builds the same ManifestResponse as createKeyRequest and lets the listener decide. The
     * throwable is reduced to the error code ErrorMapper.classify reports for it, together with
     * the fatal flag.
     */
    @Override
    public boolean shouldRetry(
            DrmPlugin.DataRequest request,
            DrmPlugin.ByteRange byteRange,
            @Nullable DrmPlugin.RetryPolicy retryPolicy,
            Throwable throwable,
            boolean fatal) throws DrmPlugin.DrmException {
        if (chunkListener == null) {
            return super.shouldRetry(request, byteRange, retryPolicy, throwable, fatal);
        }

        int retryCount = -1;
        long timeUs = -1L;
        int index = -1;
        long durationUs = -9223372036854775807L;
        if (retryPolicy != null) {
            retryCount = toTrackIndex(retryPolicy.retryCount);
            timeUs = retryPolicy.timeUs != -1L ? retryPolicy.timeUs : -1L;
            index = retryPolicy.index != -1 ? retryPolicy.index : -1;
            durationUs = retryPolicy.durationUs;
        }
        ManifestLoader.ManifestResponse manifest = new ManifestLoader.ManifestResponse(
                request.uri,
                toMap(request.headers),
                byteRange.bytesLoaded,
                byteRange.totalBytes,
                byteRange.startOffset,
                byteRange.length,
                retryCount,
                timeUs,
                index,
                durationUs);
        return chunkListener.shouldRetry(
                manifest,
                ErrorMapper.classify(throwable).errorCode,
                fatal);
    }
    
    /**
     * The selector's returned index is passed back as is; the queue-time and start-time -1 markers
     * are converted to -9223372036854775807L for the Allocation first.
     */
    @Override
    public int selectBitrate(
            DrmPlugin.Stream stream,
            DrmPlugin.TrackInfo[] representations,
            int current,
            int qsize,
            float bandwidthFraction,
            long lastBitrate,
            long totalQueueMs,
            int risingBufferSourceIndex,
            long risingBufferStartPtsMs) {
        TrackSelector selector = null != overrideTrackSelector ?
                overrideTrackSelector : this.trackSelector;
        if (selector != null) {
            TrackSelector.Representation[] selectorRepr =
                new TrackSelector.Representation[representations.length];
            for (int i = 0; i < selectorRepr.length; ++i) {
                DrmPlugin.TrackInfo jni = representations[i];
                selectorRepr[i] = new TrackSelector.Representation(
                        toTrackIndex(jni.trackType),
                        jni.isEncrypted,
                        jni.isDefault);
            }
            TrackSelector.Allocation allocation = new TrackSelector.Allocation(
                    lastBitrate,
                    totalQueueMs != -1 ? totalQueueMs : -9223372036854775807L,
                    risingBufferSourceIndex,
                    risingBufferStartPtsMs != -1 ? risingBufferStartPtsMs : -9223372036854775807L);
            int ret = selector.selectRepresentation(
                    stream.id,
                    selectorRepr,
                    current != -1 ? current : -1,
                    qsize,
                    bandwidthFraction,
                    allocation);
            return ret != -1 ? ret : -1;
        } else {
            return super.selectBitrate(
                    stream,
                    representations,
                    current,
                    qsize,
                    bandwidthFraction,
                    lastBitrate,
                    totalQueueMs,
                    risingBufferSourceIndex,
                    risingBufferStartPtsMs);
        }
    }

    public ListenerForwardingRenderer() {
    }
    
    // Maps the listener's retry action to the native retry mode
    private static DrmPlugin.RetryControl toErrorAction(LoadErrorHandler.RetryControl retryCtl) {
        int retryMode;
        // Example: listener actions 0, 1 and 3 become modes 1, 2 and 3; action 2 or any other
        // value becomes -1. The delay is passed through unchanged.
        switch (retryCtl.action) {
            case 0:
                retryMode = 1;
                break;
            case 1:
                retryMode = 2;
                break;
            case 3:
                retryMode = 3;
                break;
            default:
                retryMode = -1;
        }
        return new DrmPlugin.RetryControl(retryMode, retryCtl.delayMs);
    }

    private static String uuidToString(UUID uuid) {
        return uuid.toString();
    }
    
    /**
     * The listener gets a ChunkResponse built from the failed request, the classified error code
     * and the timeout, and its RetryControl is translated by toErrorAction.
     */
    @Override
    public DrmPlugin.RetryControl handleProvisionError(
            DrmPlugin.DataRequest request,
            DrmPlugin.Stream stream,
            DrmPlugin.ByteRange byteRange,
            DrmPlugin.BitrateRange bitrateRange,
            DrmPlugin.Timeout timeout,
            Throwable t) throws DrmPlugin.DrmException {
        LoadErrorHandler listener =
            this.overrideLoadListener != null ? this.overrideLoadListener : this.loadListener;
        if (listener != null) {
            int errorCode = ErrorMapper.classify(t).errorCode;
            LoadErrorHandler.ChunkResponse chunk = new LoadErrorHandler.ChunkResponse(
                request.uri,
                toMap(request.headers),
                toDataType(bitrateRange.minBitrate),
                toNullableInt(bitrateRange.maxBitrate),
                byteRange.bytesLoaded != -1 ? byteRange.bytesLoaded : -1,
                byteRange.totalBytes,
                byteRange.startOffset,
                byteRange.length,
                bitrateRange.startMs,
                nullToUnset(bitrateRange.endMs));
            LoadErrorHandler.RetryControl action = listener.getRetryControl(
                    chunk,
                    toStreamId(stream.id),
                    errorCode,
                    timeout.timeoutMs);
            return toErrorAction(action);
        } else {
            return super.handleProvisionError(request, stream, byteRange, bitrateRange, timeout, t);
        }
    }

    /**
     * Without a licenseRequestListener, the superclass is still called but the unmodified common
     * request is returned. With the listener, its URI, headers and payload replace the originals,
     * while the UUID is kept.
     */
    @Override
    public DrmPlugin.ProvisionRequest getProvisionRequest(
            int ignored,
            DrmPlugin.ProvisionRequest common) throws DrmPlugin.DrmException {
        if (this.licenseRequestListener == null) {
            super.getProvisionRequest(ignored, common);
            return common;
        }

        Uploader.UploadRequest request =
            new Uploader.UploadRequest(
                uuidToString(common.uuid),
                common.uri,
                common.headers,
                common.data);
        this.licenseRequestListener.upload(request);
        return new DrmPlugin.ProvisionRequest(
            common.uuid,
            request.uri != null ? request.uri : Uri.EMPTY,
            request.requestHeaders,
            request.payload != null ? request.payload : Util.EMPTY_BYTE_ARRAY);
    }

    /**
     * Success counterpart of handleProvisionError: the same ChunkResponse is built without an
     * error code and passed to onChunkLoaded, and nothing is returned.
     */
    @Override
    public void provideKeyResponse(
            DrmPlugin.DataRequest request,
            DrmPlugin.Stream stream,
            DrmPlugin.ByteRange byteRange,
            DrmPlugin.BitrateRange bitrateRange,
            DrmPlugin.Timeout timeout) throws DrmPlugin.DrmException {
        LoadErrorHandler listener =
            overrideLoadListener != null ? overrideLoadListener : this.loadListener;
        if (listener != null) {
            LoadErrorHandler.ChunkResponse chunk = new LoadErrorHandler.ChunkResponse(
                request.uri,
                toMap(request.headers),
                toDataType(bitrateRange.minBitrate),
                toNullableInt(bitrateRange.maxBitrate),
                byteRange.bytesLoaded,
                byteRange.totalBytes,
                byteRange.startOffset,
                byteRange.length,
                bitrateRange.startMs,
                nullToUnset(bitrateRange.endMs));
            listener.onChunkLoaded(
                chunk,
                toStreamId(stream.id),
                timeout.timeoutMs);
        } else {
            super.provideKeyResponse(request, stream, byteRange, bitrateRange, timeout);
        }
    }
    
    /**
     * Only the payload is taken from the listener. The URI and the original multi-valued headers
     * come from common, even though the listener saw a flattened header map.
     */
    @Override
    public DrmPlugin.KeyRequest getKeyRequest(
            int ignored,
            DrmPlugin.KeyRequest common) throws DrmPlugin.DrmException {
        if (this.provisionListener == null) {
            super.getKeyRequest(ignored, common);
            return common;
        }

        Sender.SendResponse request = new Sender.SendResponse(
                uuidToString(common.uuid),
                common.uri,
                toMap(common.headers),
                common.data);
        this.provisionListener.send(request);
        return new DrmPlugin.KeyRequest(
            common.uuid,
            common.uri,
            common.headers,
            request.payload != null ? request.payload : Util.EMPTY_BYTE_ARRAY);
    }
    
    /**
     * Each time range becomes a Sample of start, end and duration, and the estimator's result is
     * returned as the track to load next.
     */
    @Override
    public int getNextLoadingTrack(DrmPlugin.TimeRange[] timeRanges, long timeUs)
            throws DrmPlugin.DrmException {
        BandwidthEstimator listener =
            overrideSampleListener != null ? overrideSampleListener : sampleListener;
        if (listener != null) {
            BandwidthEstimator.Sample[] jniSamples =
                new BandwidthEstimator.Sample[timeRanges.length];
            for (int i = 0; i < jniSamples.length; ++i) {
                DrmPlugin.TimeRange jni = timeRanges[i];
                jniSamples[i] = new BandwidthEstimator.Sample(
                        jni.start,
                        jni.end,
                        jni.duration);
            }
            return listener.estimate(jniSamples);
        } else {
            return super.getNextLoadingTrack(timeRanges, timeUs);
        }
    }
    
    // Keeps only the first value of each header
    private static Map<String, String> toMap(Map<String, List<String>> headers) {
        // Headers whose value list is null or empty are dropped. Example: {"A": ["x", "y"], "B":
        // []} becomes {"A": "x"}.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, List<String>> i : headers.entrySet()) {
            String key = i.getKey();
            List<String> value = i.getValue();
            if (value != null && value.size() > 0) {
                map.put(key, value.get(0));
            }
        }
        return map;
    }

    /**
     * A null resolution from the listener is replaced by Resolver.Resolution.DEFAULT, so a
     * LicenseState is always built from a resolution.
     */
    @Override
    public DrmPlugin.LicenseState getLicenseInfo(int ignored, DrmPlugin.ResponseInfo response)
            throws DrmPlugin.DrmException {
        if (this.drmListener == null) {
            return super.getLicenseInfo(ignored, response);
        }

        Resolver.ResolvedResponse resolved = new Resolver.ResolvedResponse(
                uuidToString(response.uuid),
                response.uri,
                toMap(response.headers),
                response.statusCode);
        Resolver.Resolution resolution = this.drmListener.resolve(resolved);
        if (resolution == null) {
            resolution = Resolver.Resolution.DEFAULT;
        }

        long durationMs = resolution.delayMs == -9223372036854775807L ?
                -9223372036854775807L : resolution.delayMs;
        return new DrmPlugin.LicenseState(resolution.resolved, durationMs);
    }
}
