package media.http;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * General purpose resolution.
 */
public interface Resolver {

    /**
     * Requests a resolution.
     *
     * @param resolvedResponse  the response to resolve.
     *
     * @return the resolution.
     */
    Resolution resolve(final ResolvedResponse resolvedResponse);

    final class Resolution {

        /**
         * The default means not resolved, with zero delay.
         */
        public static final Resolution DEFAULT = new Resolution(false, 0L);

        public final boolean resolved;

        public final long delayMs;

        public Resolution(boolean resolved, long delayMs) {
            this.resolved   = resolved;
            this.delayMs    = delayMs;
        }
    }

    final class ResolvedResponse extends Response2 {

        /** identifies the source of the resolve request */
        @NonNull
        public final String key;

        /** the priority of this resolution */
        public final int    priority;

        /**
         * Constructs a ResolvedResponse
         *
         * @param key               identifies the source of the request
         * @param uri               the resolved uri
         * @param responseHeaders   maps response headers
         * @param priority          resolution priority
         */
        public ResolvedResponse(@NonNull String key,
                                @NonNull Uri uri,
                                @NonNull Map<String, String> responseHeaders,
                                int priority) {

            // No data is loaded for a resolution. So bytesLoaded is -1, bytesTotal is 0, and both
            // load times are Long.MIN_VALUE + 1.
            super(uri, responseHeaders, -1L, 0L, -9223372036854775807L, -9223372036854775807L);
            this.key        = key;
            this.priority   = priority;
        }
    }
}
