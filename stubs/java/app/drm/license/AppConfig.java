// Stand-in for the missing adaptive-streaming engine: the engine build configuration; it names the vendor build the player runs in.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class AppConfig {
    /**
     * This app is none of the vendor builds the player code names, so no vendor branch is taken.
     */
    @Nullable
    public static Vendor vendor = null;

    private AppConfig() {
    }
}
