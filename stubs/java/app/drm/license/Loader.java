// Stand-in for the missing adaptive-streaming engine: runs one load at a time on a background thread and reports back on the caller's looper.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a loadable's attempts one at a time on one background thread, sleeping any retry delay
 * first, then posts each outcome to a handler on the looper that called startLoading. On that
 * handler, a set canceled flag reports a cancellation and a clean run reports completion. An error
 * goes to the callback, which either resubmits with the attempt count raised by one or ends the
 * load, keeping the error for maybeThrowError once attempts exceed minRetryCount.
 */
public final class Loader {
    public interface Loadable {
        void load() throws IOException;

        void cancelLoad();
    }

    public interface Callback<T extends Loadable> {
        void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

        void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

        LoadErrorAction onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                    int errorCount);
    }

    public static final class LoadErrorAction {
        private final boolean retry;
        private final long retryDelayMs;

        LoadErrorAction(boolean retry, long retryDelayMs) {
            this.retry = retry;
            this.retryDelayMs = retryDelayMs;
        }

        public boolean isRetry() {
            return retry;
        }

        public boolean shouldRetry() {
            return retry;
        }
    }

    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(false, -9223372036854775807L);

    public static LoadErrorAction createRetryAction(boolean resetErrorCount, long retryDelayMs) {
        return new LoadErrorAction(retryDelayMs != -9223372036854775807L, retryDelayMs);
    }

    private final ExecutorService executor;
    @Nullable private volatile Loadable current;
    @Nullable private volatile IOException fatalError;
    private volatile boolean canceled;

    public Loader(String threadName, PlayerOptions options) {
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, threadName));
    }

    /** Starts the load and returns its start time; callbacks run on the looper of the calling thread. */
    public <T extends Loadable> long startLoading(T loadable, Callback<T> callback, int minRetryCount) {
        Handler handler = new Handler(Assertions.checkNotNull(Looper.myLooper()));
        long start = SystemClock.elapsedRealtime();
        current = loadable;
        canceled = false;
        fatalError = null;
        submit(loadable, callback, handler, start, 1, minRetryCount, 0);
        return start;
    }

    private <T extends Loadable> void submit(T loadable, Callback<T> callback, Handler handler, long start,
                                             int attempt, int minRetryCount, long delayMs) {
        executor.execute(() -> {
            IOException error = null;
            try {
                if (delayMs > 0) {
                    Thread.sleep(delayMs);
                }
                loadable.load();
            } catch (IOException e) {
                error = e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            IOException failure = error;
            handler.post(() -> {
                long now = SystemClock.elapsedRealtime();
                if (canceled) {
                    current = null;
                    callback.onLoadCanceled(loadable, now, now - start, false);
                } else if (failure == null) {
                    current = null;
                    callback.onLoadCompleted(loadable, now, now - start);
                } else {
                    LoadErrorAction action = callback.onLoadError(loadable, now, now - start, failure, attempt);
                    if (action.isRetry()) {
                        submit(loadable, callback, handler, start, attempt + 1, minRetryCount, action.retryDelayMs);
                    } else {
                        if (attempt > minRetryCount) {
                            fatalError = failure;
                        }
                        current = null;
                    }
                }
            });
        });
    }

    public boolean isLoading() {
        return current != null;
    }

    public void cancelLoading() {
        Loadable loadable = current;
        if (loadable != null) {
            canceled = true;
            loadable.cancelLoad();
        }
    }

    /** Throws the error of a load that failed more often than its minimum retry count allowed. */
    public void maybeThrowError() throws IOException {
        IOException e = fatalError;
        if (e != null) {
            throw e;
        }
    }
}
