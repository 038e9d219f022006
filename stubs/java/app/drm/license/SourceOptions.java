// Stand-in for the missing adaptive-streaming engine: where a resolved manifest came from.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class SourceOptions {
    public final String url;
    @Nullable public final String id;

    public SourceOptions(String url, @Nullable String id) {
        this.url = url;
        this.id = id;
    }
}
