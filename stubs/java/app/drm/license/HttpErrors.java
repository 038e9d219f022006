// Stand-in for the missing adaptive-streaming engine: the HTTP status behind a load failure.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class HttpErrors {
    public static final class Status {
        /** The HTTP status, or -1 when the failure was not an HTTP status. */
        public final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }

    private HttpErrors() {
    }

    public static Status fromException(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof InvalidResponseCodeException) {
                return new Status(((InvalidResponseCodeException) t).responseCode);
            }
            if (t instanceof HttpSource.ResponseCodeException) {
                return new Status(((HttpSource.ResponseCodeException) t).responseCode);
            }
            if (t instanceof HttpStatusException) {
                return new Status(((HttpStatusException) t).statusCode);
            }
            if (t instanceof MediaErrors.HttpStatusError) {
                return new Status(((MediaErrors.HttpStatusError) t).statusCode);
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return new Status(-1);
    }
}
