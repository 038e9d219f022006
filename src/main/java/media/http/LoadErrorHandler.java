package media.http;

import android.net.Uri;

import app.drm.license.Util;

import java.util.Map;

/**
 * Interface for download error handlers.
 */
public interface LoadErrorHandler {

    /**
     * Whether the error may be resolved via retrying.
     *
     * @param response      The chunk response.
     * @param dataType      The data type.
     * @param errorCount    The error count.
     * @param bytesLoaded   The bytes loaded.
     *
     * @return The retry control object.
     */
    default RetryControl getRetryControl(
            ChunkResponse   response,
            int             dataType,
            int             errorCount,
            long            bytesLoaded) {
        // Unless overridden, every error gets the shared DEFAULT: action -1 and delay -1, which
        // toString prints as "no-filter-def".
        return RetryControl.DEFAULT;
    }

    /**
     * Invoked once a chunk is loaded successfully.
     *
     * @param response      The chunk response.
     * @param dataType      The data type.
     * @param bytesLoaded   The bytes loaded.
     */
    default void onChunkLoaded(ChunkResponse response, int dataType, long bytesLoaded) {
    }

    /**
     * Invoked on every chunk load error.
     *
     * @param request       The chunk request.
     * @param dataType      The data type.
     * @param errorCount    The error count.
     * @param bytesLoaded   The bytes loaded.
     */
    default void onChunkError(
            ChunkRequest    request,
            int             dataType,
            int             errorCount,
            long            bytesLoaded) {
    }

    /**
     * Encapsulates a chunk request.
     */
    final class ChunkRequest extends Request2 {

        public final int dataType;

        public ChunkRequest(
                Uri                     uri,
                Map<String,String>      requestHeaders,
                long                    offset,
                long                    length,
                int                     dataType,
                long                    startTimeUs,
                long                    endTimeUs,
                long                    lastTimeUs) {

            // Chunk requests always carry Util.DEFAULT_PAYLOAD. Only the offset, the length and
            // the three time values come from the caller.
            super(uri, requestHeaders, Util.DEFAULT_PAYLOAD, offset, length, startTimeUs, endTimeUs, lastTimeUs);
            this.dataType   = dataType;
        }
    }

    /**
     * Encapsulates a chunk response.
     */
    final class ChunkResponse extends Response2 {

        public final int level;

        public final int quality;

        public final long startUs;

        public final long endUs;

        public ChunkResponse(
                Uri                 uri,
                Map<String,String>  responseHeaders,
                int                 level,
                int                 quality,
                long                bytesLoaded,
                long                bytesTotal,
                long                loadStartMs,
                long                loadEndMs,
                long                startUs,
                long                endUs
        ) {
            // Response2 takes the byte counts and load times and copies the header map. Level,
            // quality and the media time span stay here.
            super(uri, responseHeaders, bytesLoaded, bytesTotal, loadStartMs, loadEndMs);
            this.level          = level;
            this.quality        = quality;
            this.startUs        = startUs;
            this.endUs          = endUs;
        }
    }

    /** RetryControl helper type */
    final class RetryControl {

        /**
         * A single shared instance. All its fields are final, so every handler that returns it
         * gets the same values.
         */
        public static final RetryControl DEFAULT = new RetryControl(-1, -1L);

        /** The recommended retry action */
        public final int action;

        /** The recommended retry delay */
        public final long delayMs;

        /**
         * Neither value is range-checked. A negative delay such as DEFAULT's -1 is stored as
         * given.
         */
        public RetryControl(int action, long delayMs) {
            super();
            this.action = action;
            this.delayMs = delayMs;
        }

        /**
         * Only codes 0, 1, 3 and -1 have labels here. Any other code, 2 included, prints as
         * "unknown(n)".
         */
        private static String actionName(int action) {
            switch (action) {
            case 0: return "don't-retry";
            case 1: return "cont";
            case 3: return "revert&retry";
            case -1: return "no-filter-def";
            }

            return "unknown("+action+")";
        }

        @Override
        public String toString() {
            return "RetryControl(t=" + actionName(action) +
                    ", d=" + delayMs +
                    ")";
        }
    }
}
