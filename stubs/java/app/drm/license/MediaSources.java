// Stand-in for the missing adaptive-streaming engine: the most general factory of data sources.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class MediaSources {
    private MediaSources() {
    }

    public interface Factory {
        DataSource createDataSource();
    }
}
