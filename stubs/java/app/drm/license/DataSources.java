// Stand-in for the missing adaptive-streaming engine: the factory of HTTP data sources the licence requests use.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class DataSources {
    private DataSources() {
    }

    public interface DataSourceFactory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
