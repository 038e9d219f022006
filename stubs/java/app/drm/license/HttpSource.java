// Stand-in for the missing adaptive-streaming engine: the failures an HTTP source reports.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.IOException;

public final class HttpSource {
    private HttpSource() {
    }

    public static class ResponseCodeException extends IOException {
        public final int responseCode;

        public ResponseCodeException(int responseCode) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }

    public static class ContentTypeException extends IOException {
        public ContentTypeException(String contentType) {
            super("Invalid content type: " + contentType);
        }
    }
}
