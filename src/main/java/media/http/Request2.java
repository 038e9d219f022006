/*
 * Holds the fields of an outgoing request that chunk, manifest and upload requests share. Both
 * constructors are package-private, so only types in media.http can build one. The short
 * constructor fills in the range and timing defaults.
 */
package media.http;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * POJO / Data request.
 */
public class Request2 {
    /** The request uri. */
    public Uri uri;

    /** The request headers */
    public final Map<String, String> requestHeaders;

    /** Optional request payload. */
    public byte[] payload;

    public final long offset;

    public final long length;

    public long startTimeUs;

    public long endTimeUs;

    public long lastTimeUs;

    Request2(Uri uri, Map<String, String> requestHeaders, byte[] payload) {
        // The defaults are offset 0 and length -1. Each of the three time fields gets
        // -9223372036854775807, which is Long.MIN_VALUE + 1.
        this(uri, requestHeaders, payload,
                0L, -1L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public String toString() {
        return "Request("+ uri +")";
    }

    Request2(
            Uri                 uri,
            Map<String, String> requestHeaders,
            byte[]              payload,
            long                offset,
            long                length,
            long                startTimeUs,
            long                endTimeUs,
            long                lastTimeUs) {

        this.uri            = uri;
        // Copying into a new HashMap means later changes to the caller's map do not reach this
        // request. A null map becomes an empty one, so requestHeaders is never null.
        this.requestHeaders = requestHeaders != null
                ? new HashMap<>(requestHeaders)
                : new HashMap<>();
        this.payload        = payload;
        this.offset         = offset;
        this.length         = length;
        this.startTimeUs    = startTimeUs;
        this.endTimeUs      = endTimeUs;
        this.lastTimeUs     = lastTimeUs;
    }
}
