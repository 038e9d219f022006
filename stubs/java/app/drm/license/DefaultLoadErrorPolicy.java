// Stand-in for the missing adaptive-streaming engine: retries failed loads with a growing delay.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.FileNotFoundException;
import java.io.IOException;

public class DefaultLoadErrorPolicy implements LoadErrorHandlingPolicy {
    private final int minimumRetryCount;

    public DefaultLoadErrorPolicy() {
        this(3);
    }

    public DefaultLoadErrorPolicy(int minimumRetryCount) {
        this.minimumRetryCount = minimumRetryCount;
    }

    /** 1 s per failed attempt, at most 5 s; unparseable data and missing files are not retried. */
    @Override
    public long getRetryDelayMs(LoadErrorInfo info) {
        IOException e = info.exception;
        if (e instanceof InvalidStreamException || e instanceof FileNotFoundException
                || e instanceof HttpSource.ResponseCodeException) {
            return -9223372036854775807L;
        }
        return Math.min((info.errorCount - 1) * 1000L, 5000L);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return minimumRetryCount;
    }
}
