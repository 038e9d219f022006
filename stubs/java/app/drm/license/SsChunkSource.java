// Stand-in for the missing adaptive-streaming engine: the chunk source of SmoothStreaming media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SsChunkSource {
    private SsChunkSource() {
    }

    public static final class Factory {
        public final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
