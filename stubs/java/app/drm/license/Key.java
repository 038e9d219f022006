// Stand-in for the missing adaptive-streaming engine: the media item to play: URI, request headers, start position and DRM configuration.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public final class Key {
    public static final class DrmConfiguration {
        @Nullable private final byte[] keySetId;

        public DrmConfiguration(@Nullable byte[] keySetId) {
            this.keySetId = keySetId;
        }

        @Nullable
        public byte[] getKeySetId() {
            return keySetId;
        }
    }

    public static final class Properties {
        public final Uri uri;
        public final Map<String, String> headers;
        @Nullable public final DrmConfiguration drmConfiguration;

        Properties(Uri uri, Map<String, String> headers, @Nullable DrmConfiguration drmConfiguration) {
            this.uri = uri;
            this.headers = headers;
            this.drmConfiguration = drmConfiguration;
        }
    }

    public static final class Builder {
        @Nullable private Uri uri;
        private Map<String, String> headers = Collections.emptyMap();
        private long startPositionMs = -9223372036854775807L;

        public Builder setUri(String uri) {
            this.uri = Uri.parse(uri);
            return this;
        }

        public Builder setHeaders(@Nullable Map<String, String> headers) {
            this.headers = headers != null ? headers : Collections.emptyMap();
            return this;
        }

        public Builder setStartPositionMs(long startPositionMs) {
            this.startPositionMs = startPositionMs;
            return this;
        }

        public Key build() {
            return new Key(new Properties(Assertions.checkNotNull(uri), headers, null), startPositionMs);
        }
    }

    public final Properties properties;
    /** Where playback starts, or the unset-time marker for the default position. */
    public final long startPositionMs;

    private Key(Properties properties, long startPositionMs) {
        this.properties = properties;
        this.startPositionMs = startPositionMs;
    }
}
