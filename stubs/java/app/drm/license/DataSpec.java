// Stand-in for the missing adaptive-streaming engine: one HTTP request: URI, method, body and headers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int HTTP_METHOD_GET = 1;
    public static final int HTTP_METHOD_POST = 2;

    public final Uri uri;
    public final long position;
    public final int httpMethod;
    @Nullable public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;

    private DataSpec(Builder b) {
        this.uri = Assertions.checkNotNull(b.uri);
        this.position = b.position;
        this.httpMethod = b.httpMethod;
        this.httpBody = b.httpBody;
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(b.headers));
    }

    public Builder toBuilder() {
        Builder b = new Builder();
        b.uri = uri;
        b.position = position;
        b.httpMethod = httpMethod;
        b.httpBody = httpBody;
        b.headers.putAll(httpRequestHeaders);
        return b;
    }

    public static final class Builder {
        @Nullable private Uri uri;
        private long position;
        private int httpMethod = HTTP_METHOD_GET;
        @Nullable private byte[] httpBody;
        private final Map<String, String> headers = new HashMap<>();

        public Builder uri(String uri) {
            this.uri = Uri.parse(uri);
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder httpMethod(int httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder httpBody(@Nullable byte[] httpBody) {
            this.httpBody = httpBody;
            return this;
        }

        public Builder httpRequestHeaders(Map<String, String> headers) {
            this.headers.clear();
            this.headers.putAll(headers);
            return this;
        }

        public DataSpec build() {
            return new DataSpec(this);
        }
    }
}
