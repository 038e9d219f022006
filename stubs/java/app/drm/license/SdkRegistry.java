// Stand-in for the missing adaptive-streaming engine: records which SDK build is in use; verify() fails if none was registered.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class SdkRegistry {
    @Nullable
    private static String registered;

    private SdkRegistry() {
    }

    public static synchronized void register(String version, String buildTime, String revision) {
        registered = version + " (" + buildTime + ", " + revision + ")";
    }

    public static synchronized void verify() {
        if (registered == null) {
            throw new IllegalStateException("SDK build is not registered");
        }
    }
}
