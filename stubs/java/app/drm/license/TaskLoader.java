// Stand-in for the missing adaptive-streaming engine: the loader of the QoE authentication request.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.IOException;

public final class TaskLoader {
    public static final class RetryAction {
        public final boolean retry;

        RetryAction(boolean retry) {
            this.retry = retry;
        }
    }

    public static final RetryAction RETRY = new RetryAction(true);
    public static final RetryAction DONT_RETRY = new RetryAction(false);

    public interface Callback<T> {
        RetryAction onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                int errorCount);

        void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

        void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);
    }

    private final Loader loader;

    public TaskLoader(Loader loader) {
        this.loader = loader;
    }

    public void release() {
        loader.cancelLoading();
    }
}
