// Stand-in for the missing adaptive-streaming engine: the request statistics filter. Nothing in this app reads request statistics, so requests pass unchanged.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class StatsFilter {
    private StatsFilter() {
    }

    public static final class Factory implements FilteringDataSourceFactory.Filter {
        @Override
        public DataSpec apply(DataSpec spec) {
            return spec;
        }
    }
}
