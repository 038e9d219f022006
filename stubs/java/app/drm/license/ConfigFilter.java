// Stand-in for the missing adaptive-streaming engine: the request filter that adds configured "Name:value" headers to every request.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFilter {
    private ConfigFilter() {
    }

    public static final class Factory implements FilteringDataSourceFactory.Filter {
        private final Map<String, String> headers = new HashMap<>();

        public Factory(Context context, int mode, String config) {
            HeaderParser.parseInto(headers, config);
        }

        @Override
        public DataSpec apply(DataSpec spec) {
            Map<String, String> all = new HashMap<>(spec.httpRequestHeaders);
            all.putAll(headers);
            return spec.toBuilder().httpRequestHeaders(all).build();
        }
    }
}
