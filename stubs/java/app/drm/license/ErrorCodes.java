// Stand-in for the missing adaptive-streaming engine: error codes for an exception or an HTTP status, through ErrorMapper.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class ErrorCodes {
    public static final class Status {
        public final int what;
        public final int extra;
        /** The specific code, the same value as extra. */
        public final int code;

        Status(int what, int extra) {
            this.what = what;
            this.extra = extra;
            this.code = extra;
        }
    }

    private ErrorCodes() {
    }

    public static Status resolve(Throwable error) {
        ErrorMapper.ErrorInfo info = ErrorMapper.map(error);
        return new Status(info.code, info.extra);
    }

    public static Status classify(Throwable error) {
        return resolve(error);
    }

    /** 2xx is 0 (no error); other statuses from 100 to 999 give -101000 - status; anything else -2024. */
    public static int fromStatusCode(int statusCode) {
        if (statusCode / 100 == 2) {
            return 0;
        }
        return statusCode >= 100 && statusCode <= 999 ? -101000 - statusCode : -2024;
    }

    public static boolean hasCause(Throwable error, Class<? extends Throwable> type) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }
}
