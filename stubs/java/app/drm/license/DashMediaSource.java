// Stand-in for the missing adaptive-streaming engine: DASH media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class DashMediaSource {
    private DashMediaSource() {
    }

    public static final class Factory extends MediaSourceFactory {
        public Factory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            super("application/dash+xml");
        }
    }
}
