// Stand-in for the missing adaptive-streaming engine: the request filter of one vendor build (not this app); it adds the configured extra headers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.HashMap;
import java.util.Map;

public final class VendorFilter {
    private VendorFilter() {
    }

    public static final class Factory implements FilteringDataSourceFactory.Filter {
        private final PlayerOptions options;

        public Factory(PlayerOptions options) {
            this.options = options;
        }

        @Override
        public DataSpec apply(DataSpec spec) {
            if (options.extraHeaders == null) {
                return spec;
            }
            Map<String, String> all = new HashMap<>(spec.httpRequestHeaders);
            HeaderParser.parseInto(all, options.extraHeaders);
            return spec.toBuilder().httpRequestHeaders(all).build();
        }
    }
}
