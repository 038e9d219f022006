// Stand-in for the missing adaptive-streaming engine: network error types.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class NetworkErrors {
    private NetworkErrors() {
    }

    public static class LoadError extends IOException {
        public LoadError(String message, @Nullable Throwable cause) {
            super(message, cause);
        }
    }
}
