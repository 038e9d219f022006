// Stand-in for the missing adaptive-streaming engine: settings of licence requests.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class DrmRequestConfig {
    @Nullable private String tag;

    public DrmRequestConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
