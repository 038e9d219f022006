// Stand-in for the missing adaptive-streaming engine: the media error types that ExceptionHandlerRegistry maps to codes.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MediaErrors {
    private MediaErrors() {
    }

    public static class DecoderError extends Exception {
        public DecoderError(String message, @Nullable Throwable cause) {
            super(message, cause);
        }
    }

    public static class CryptoError extends Exception {
        public CryptoError(String message, @Nullable Throwable cause) {
            super(message, cause);
        }
    }

    public static class ContentError extends IOException {
        public ContentError(String message) {
            super(message);
        }
    }

    /** A response with a status the request cannot use. */
    public static class ResponseCodeError extends IOException {
        public final Response response;

        public ResponseCodeError(Response response) {
            super("Response code: " + response.statusCode);
            this.response = response;
        }
    }

    public static class HttpStatusError extends IOException {
        public final int statusCode;

        public HttpStatusError(int statusCode, String message) {
            super(message);
            this.statusCode = statusCode;
        }
    }
}
