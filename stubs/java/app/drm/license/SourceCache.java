// Stand-in for the missing adaptive-streaming engine: media cache settings (no cache is used).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SourceCache {
    private SourceCache() {
    }

    public static final class Config {
        public final long maxBytes;

        public Config(long maxBytes) {
            this.maxBytes = maxBytes;
        }
    }
}
