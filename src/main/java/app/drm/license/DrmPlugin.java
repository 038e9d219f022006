/*
 * Declares what a DRM plugin implements: lifecycle calls, options, shaping of data, key and
 * provisioning requests, retry and error decisions, track and bitrate selection, and key status
 * reporting. It also declares the small value types these calls pass around. The nested classes
 * are mostly plain holders. A few add toString, copy or factory helpers, and several pass their
 * maps through MapUtils on construction.
 */
package app.drm.license;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface DrmPlugin {
    /**
     * Interface fields are implicitly public static final, so this is one shared UUID built from
     * its most and least significant 64-bit halves.
     */
    UUID schemeUuid = new UUID(2015893051790610270L, -5987955828952932951L);

    final class Marker {
    }

    final class Stream {
        /**
         * DEFAULT uses id -1 and type "default", which toString prints as Stream(id=-1,
         * type=default).
         */
        public static final Stream DEFAULT = new Stream(-1, "default");

        public final int id;
        public final String type;

        public Stream(int id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Stream" + "(" + "id=" + id + ", type=" + type + ")";
        }
    }

    final class TrackInfo {
        public final int trackType;
        public final boolean isEncrypted;
        public final boolean isDefault;

        public TrackInfo(int trackType, boolean isEncrypted, boolean isDefault) {
            this.trackType = trackType;
            this.isEncrypted = isEncrypted;
            this.isDefault = isDefault;
        }
    }

    /**
     * The three values are stored as given; duration is not computed from start and end.
     */
    final class TimeRange {
        public final long start;
        public final long end;
        public final long duration;

        public TimeRange(long start, long end, long duration) {
            this.start = start;
            this.end = end;
            this.duration = duration;
        }
    }

    final class BitrateRange {
        public final int minBitrate;
        public final int maxBitrate;
        public final long startMs;
        public final long endMs;

        public BitrateRange(int minBitrate, int maxBitrate, long startMs, long ticksHz, long endMs) {
            this.minBitrate = minBitrate;
            this.maxBitrate = maxBitrate;
            this.startMs = startMs;
            this.endMs = endMs;
        }
    }

    class Timeout {
        public final long timeoutMs;

        public Timeout(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

    final class RetryControl {
        /**
         * DEFAULT holds mode -1 and delay -1, which toString shows as RetryControl(player_dec,
         * delay=-1).
         */
        public static final RetryControl DEFAULT = new RetryControl(-1, -1);
        public final int retryMode;
        public final long delayMs;

        public RetryControl(int retryMode, long delayMs) {
            this.retryMode = retryMode;
            this.delayMs = delayMs;
        }

        @Override
        public @NonNull String toString() {
            String modeName;
            // Modes -1, 1, 2 and 3 have names. Any other value, including 0, prints as unknown(n),
            // for example unknown(0).
            if (retryMode == -1) {
                modeName = "player_dec";
            } else if (retryMode == 1) {
                modeName = "do_not_retry";
            } else if (retryMode == 2) {
                modeName = "cont";
            } else if (retryMode == 3) {
                modeName = "revert_retry";
            } else {
                modeName = "unknown(" + retryMode + ")";
            }
            return "RetryControl" + "(" + modeName + ", delay=" + delayMs + ")";
        }
    }

    final class SchemeData {
        public final String mimeType;

        public SchemeData(String mimeType, byte[] data, @Nullable String label) {
            this.mimeType = mimeType;
        }
    }

    class LicenseState {
        /**
         * DEFAULT is a static non-final field and its fields are mutable. A change made through it
         * is seen by every later reader of DEFAULT.
         */
        public static LicenseState DEFAULT = new LicenseState(false, -9223372036854775807L);
        public boolean isValid;
        public long expiryMs;

        public LicenseState(boolean isValid, long expiryMs) {
            this.isValid = isValid;
            this.expiryMs = expiryMs;
        }
    }

    final class Options {
        public int maxRetries;
        public boolean isEnabled;

        /**
         * Defaults to 10 retries with the option disabled.
         */
        public Options() {
            this(10, false);
        }

        /**
         * Returns a separate instance with the same values, so changing the copy's public fields
         * leaves this one as it was.
         */
        public Options copy() {
            return new Options(maxRetries, isEnabled);
        }

        public Options(int maxRetries, boolean isEnabled) {
            this.maxRetries = maxRetries;
            this.isEnabled = isEnabled;
        }
    }

    class Segment {
        public final Uri uri;
        public final long startPos;
        public final long endPos;
        public final int segmentCount;
        public final int width;
        public final int height;

        public Segment(Uri uri, long startPos, long endPos, int segmentCount, int width, int height) {
            this.uri = uri;
            this.startPos = startPos;
            this.endPos = endPos;
            this.segmentCount = segmentCount;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * position and length are fixed once built. uri, headers, the times and bufferedBytes are
     * public and can be reassigned.
     */
    final class DataSpec {
        public Uri uri;
        public final long position;
        public final long length;
        public Map<String, String> headers;
        public long startTime;
        public long endTime;
        public long bufferedBytes;

        public DataSpec(Uri uri, Map<String, String> headers, long position, long length,
                        long startTime, long endTime, long bufferedBytes) {
            this.uri = uri;
            this.position = position;
            this.length = length == -1 ? -1L : length;
            this.headers = MapUtils.copyOf(headers);
            this.startTime = startTime;
            this.endTime = endTime;
            this.bufferedBytes = bufferedBytes;
        }
    }

    final class ByteRange {
        public final long startOffset;
        public final long length;
        public final long bytesLoaded;
        public final long totalBytes;

        public ByteRange(long startOffset, long length, long bytesLoaded, long totalBytes) {
            this.startOffset = startOffset;
            this.length = length;
            this.bytesLoaded = bytesLoaded;
            this.totalBytes = totalBytes;
        }
    }

    final class ResponseInfo {
        public final UUID uuid;
        public final Uri uri;
        public final Map<String, List<String>> headers;
        @Nullable
        public final byte[] body;
        public final int statusCode;
        @Nullable
        public final String errorMessage;

        public ResponseInfo(UUID uuid, Uri uri, Map<String, List<String>> headers, @Nullable byte[] body,
                            int statusCode, @Nullable String errorMessage, @Nullable Exception cause) {
            this.uuid = uuid;
            this.uri = uri;
            this.headers = MapUtils.unmodifiableCopy(headers);
            this.body = body;
            this.statusCode = statusCode;
            this.errorMessage = errorMessage;
        }

        /**
         * Stores statusCode as given, with empty headers and no body.
         */
        public static ResponseInfo error(UUID uuid, Uri uri, int statusCode, String errorMessage) {
            return new ResponseInfo(uuid, uri, Collections.emptyMap(), null, statusCode, errorMessage, null);
        }

        public static ResponseInfo fromResponse(UUID uuid, Uri uri, int statusCode, Map<String, List<String>> headers,
                                                @Nullable byte[] body, @Nullable String errorMessage) {
            // The stored statusCode is whatever ErrorCodes.fromStatusCode returns for the given
            // code.
            return new ResponseInfo(uuid, uri, headers, body, ErrorCodes.fromStatusCode(statusCode), errorMessage, null);
        }

        public static ResponseInfo fromException(UUID uuid, Uri uri, Exception exception) {
            // The code comes from ErrorMapper.fromException and the message from
            // exception.toString(), so exception must not be null.
            return new ResponseInfo(uuid, uri, Collections.emptyMap(), null,
                    ErrorMapper.fromException(exception).errorCode, exception.toString(), exception);

        }
    }

    final class KeyStatus {
        public final int keyStatusCode;

        public KeyStatus() {
            // Builds a success status with code 0.
            this(true, 0, null, null);
        }

        public KeyStatus(int keyStatusCode, String message) {
            // Builds a status with isSuccess passed as false.
            this(false, keyStatusCode, message);
        }

        public KeyStatus(boolean isSuccess, int keyStatusCode, String message) {
            this(isSuccess, keyStatusCode, message, null);
        }

        private KeyStatus(boolean isSuccess, int keyStatusCode, @Nullable String message,
                          @Nullable DrmException cause) {
            this.keyStatusCode = keyStatusCode;
        }
    }

    final class KeyRequest {
        public final UUID uuid;
        public final Uri uri;
        public final Map<String, List<String>> headers;
        /**
         * data is not final, so it can be replaced after the request is built.
         */
        public @Nullable
        byte[] data;

        public KeyRequest(UUID uuid, Uri uri, Map<String, List<String>> headers, @Nullable byte[] data) {
            this.uuid = uuid;
            this.uri = uri;
            this.headers = MapUtils.unmodifiableCopy(headers);
            this.data = data;
        }

        public static KeyRequest create(UUID uuid, Uri uri, Map<String, List<String>> headers, @Nullable byte[] data) {
            // headers go through MapUtils.unmodifiableCopy here and again in the constructor.
            return new KeyRequest(uuid, uri, MapUtils.unmodifiableCopy(headers), data);
        }
    }

    final class ProvisionRequest {
        public final UUID uuid;
        public Uri uri;
        public Map<String, String> headers;
        public byte[] data;

        public ProvisionRequest(UUID uuid, Uri uri, Map<String, String> map, byte[] data) {
            this.uuid = uuid;
            this.uri = uri;
            this.headers = MapUtils.copyOf(map);
            this.data = data;
        }

        public ProvisionRequest copy() {
            // Duplicates the data array so the copy's body can change without touching this one.
            // uri and headers are passed on to the constructor. data must be non-null, or
            // from.length throws.
            byte[] from = data;
            byte[] to = new byte[from.length];
            System.arraycopy(from, 0, to, 0, from.length);
            return new ProvisionRequest(uuid, uri, headers, to);
        }
    }

    final class RetryPolicy {
        public final long timeUs;
        public final int index;
        public final long durationUs;
        public final int retryCount;

        /**
         * In this form timeUs and index are -1 and durationUs is a fixed marker value, so the
         * fields show which constructor was used.
         */
        public RetryPolicy(int retryCount) {
            this.timeUs = -1L;
            this.index = -1;
            this.durationUs = -9223372036854775807L;
            this.retryCount = retryCount;
        }

        public RetryPolicy(long timeUs, int index, long durationUs) {
            this.timeUs = timeUs;
            this.index = index;
            this.durationUs = durationUs;
            // In this form retryCount is -1, marking that no count was given.
            this.retryCount = -1;
        }
    }

    final class DataRequest {
        public final Uri uri;
        public final Map<String, List<String>> headers;

        public DataRequest(Uri requestUri, Uri uri, Map<String, List<String>> headers, @Nullable String contentType) {
            // The stored uri is the second argument, not requestUri.
            this.uri = uri;
            this.headers = MapUtils.unmodifiableCopy(headers);
        }
    }

    interface PropertyAccess {
        String getProperty(String key);

        boolean hasProperty(String key);
    }

    /**
     * Checked, so every interface method that declares it makes callers handle or rethrow it.
     */
    class DrmException extends Exception {
        public DrmException(String message, Throwable cause) {
            super(message, cause);
        }

        public DrmException(String message) {
            super(message);
        }
    }

    class DrmProvisionException extends DrmException {
        public DrmProvisionException(String message, Throwable cause) {
            // Without an explicit code, these constructors delegate with -1.
            this(-1, message, cause);
        }

        public DrmProvisionException(String message) {
            this(-1, message);
        }

        public DrmProvisionException(int errorCode, String message) {
            super(message);
        }

        public DrmProvisionException(int errorCode, String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Both results pass back the portalId. A failure also carries an error code and message
     * alongside the data and headers.
     */
    interface ResponseCallback {
        void onSuccess(int portalId, byte[] data, Map<String, List<String>> headers);

        void onFailure(int portalId, int errorCode, String errorMessage, byte[] data, Map<String, List<String>> headers);
    }

    /**
     * Returns the Marker type, which has no state.
     */
    Marker getCryptoConfig();

    void open() throws DrmException;

    void close() throws DrmException;

    void release() throws DrmException;

    void setEventListener(ResponseCallback responseCallback);

    void onError(DrmException drmException);

    void setOptions(Options options) throws DrmException;

    DataSpec applyRequestProperties(DataSpec dataSpec) throws DrmException;

    /**
     * May return null, so callers must handle the case where no entry is chosen.
     */
    @Nullable
    SchemeData selectSchemeData(SchemeData[] schemeDataArr) throws DrmException;

    boolean shouldRetry(DataRequest dataRequest, ByteRange byteRange, @Nullable RetryPolicy retryPolicy, Throwable error, boolean lastAttempt) throws DrmException;

    void createKeyRequest(DataRequest dataRequest, ByteRange byteRange, @Nullable RetryPolicy retryPolicy) throws DrmException;

    DataSpec handleDataRequest(DataSpec dataSpec, int requestType, Stream stream, BitrateRange bitrateRange) throws DrmException;

    RetryControl handleProvisionError(DataRequest dataRequest, Stream stream, ByteRange byteRange, BitrateRange bitrateRange, Timeout timeout, Throwable error) throws DrmException;

    PropertyAccess getPropertyAccess();

    ProvisionRequest getProvisionRequest(int requestId, ProvisionRequest provisionRequest) throws DrmException;

    void provideKeyResponse(DataRequest dataRequest, Stream stream, ByteRange byteRange, BitrateRange bitrateRange, Timeout timeout) throws DrmException;

    KeyRequest getKeyRequest(int requestId, KeyRequest keyRequest) throws DrmException;

    int getNextLoadingTrack(TimeRange[] timeRangeArr, long positionUs) throws DrmException;

    UUID[] getSupportedSchemes();

    void restoreKeys(int requestId, UUID uuid, ProvisionRequest provisionRequest, SchemeData schemeData) throws DrmException;

    LicenseState getLicenseInfo(int requestId, ResponseInfo responseInfo) throws DrmException;

    int selectTracks(Stream stream, TrackInfo[] trackInfoArr, long positionUs, List<Segment> segments, float speed) throws DrmException;

    int selectBitrate(Stream stream, TrackInfo[] trackInfoArr, int trackIndex, int bitrate, float speed, long positionUs, long bufferedDurationUs, int retryCount, long elapsedMs) throws DrmException;

    void setKeyStatus(int requestId, KeyStatus keyStatus) throws DrmException;
}
