// Stand-in for the missing adaptive-streaming engine: the authentication filter of one vendor build (not this app); it has no credentials here, so requests pass unchanged.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class VendorAuthFilter {
    private VendorAuthFilter() {
    }

    public static final class Factory implements FilteringDataSourceFactory.Filter {
        @Override
        public DataSpec apply(DataSpec spec) {
            return spec;
        }
    }
}
