// Stand-in for the missing adaptive-streaming engine: the default request filter: asks servers to send media unencoded (Accept-Encoding: identity).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.HashMap;
import java.util.Map;

public final class DefaultFilter {
    private DefaultFilter() {
    }

    public static final class Factory implements FilteringDataSourceFactory.Filter {
        @Override
        public DataSpec apply(DataSpec spec) {
            if (spec.httpRequestHeaders.containsKey("Accept-Encoding")) {
                return spec;
            }
            Map<String, String> headers = new HashMap<>(spec.httpRequestHeaders);
            headers.put("Accept-Encoding", "identity");
            return spec.toBuilder().httpRequestHeaders(headers).build();
        }
    }
}
