// Stand-in for the missing adaptive-streaming engine: the data sources of HLS playlists and of HLS media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class HlsDataSourceFactory {
    public final DataSource.Factory playlistFactory;
    public final DataSource.Factory mediaFactory;

    public HlsDataSourceFactory(DataSource.Factory playlistFactory, DataSource.Factory mediaFactory) {
        this.playlistFactory = playlistFactory;
        this.mediaFactory = mediaFactory;
    }
}
