// Stand-in for the missing adaptive-streaming engine: a data source factory that remembers the URI and headers of the last response (for sniffing).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface DataSourceFactory extends DataSource.Factory {
    @Nullable
    Uri getUri();

    Map<String, List<String>> getResponseHeaders();
}
