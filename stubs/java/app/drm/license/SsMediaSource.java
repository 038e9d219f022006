// Stand-in for the missing adaptive-streaming engine: SmoothStreaming media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SsMediaSource {
    private SsMediaSource() {
    }

    public static final class Factory extends MediaSourceFactory {
        public Factory(SsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            super("application/vnd.ms-sstr+xml");
        }
    }
}
