// Stand-in for the missing adaptive-streaming engine: an HTTP data source.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public abstract class HttpDataSource implements DataSource {
    public interface Factory extends DataSources.DataSourceFactory {
    }

    /** The status of the last opened request, or -1. */
    public abstract int getResponseCode();
}
