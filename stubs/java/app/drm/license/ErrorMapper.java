// Stand-in for the missing adaptive-streaming engine: maps an exception to the player's (what, extra) error codes using the registered tables.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ErrorMapper {
    /** A table of exception types and the codes they map to. */
    public interface Handler {
        Entry<? extends Throwable>[] getEntries();
    }

    /** Computes the extra code from the exception itself. */
    public interface ExtraResolver<T extends Throwable> {
        int resolve(T error);
    }

    public static final class Entry<T extends Throwable> {
        final Class<T> type;
        final int what;
        final int extra;
        @Nullable
        final ExtraResolver<T> resolver;
        final String source;

        public Entry(Class<T> type, int what, int extra, String source) {
            this.type = type;
            this.what = what;
            this.extra = extra;
            this.resolver = null;
            this.source = source;
        }

        public Entry(Class<T> type, int what, ExtraResolver<T> resolver, String source) {
            this.type = type;
            this.what = what;
            this.extra = 0;
            this.resolver = resolver;
            this.source = source;
        }

        int extraFor(Throwable error) {
            return resolver != null ? resolver.resolve(type.cast(error)) : extra;
        }
    }

    public static final class ErrorInfo {
        public final int code;
        public final int extra;
        /** The specific code, the same value as extra. */
        public final int errorCode;

        ErrorInfo(int code, int extra) {
            this.code = code;
            this.extra = extra;
            this.errorCode = extra;
        }
    }

    private static final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private ErrorMapper() {
    }

    static void addHandler(Handler handler) {
        handlers.add(handler);
    }

    /**
     * The exception and then each cause in turn is looked up in the tables, in registration order.
     * Nothing found gives (1, Integer.MIN_VALUE), the platform's unknown/system error.
     */
    public static ErrorInfo map(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            for (Handler handler : handlers) {
                for (Entry<? extends Throwable> entry : handler.getEntries()) {
                    if (entry.type.isInstance(t)) {
                        return new ErrorInfo(entry.what, entry.extraFor(t));
                    }
                }
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return new ErrorInfo(1, Integer.MIN_VALUE);
    }

    public static ErrorInfo classify(Throwable error) {
        return map(error);
    }

    public static ErrorInfo fromException(Throwable error) {
        return map(error);
    }
}
