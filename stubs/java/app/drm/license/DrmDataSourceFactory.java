// Stand-in for the missing adaptive-streaming engine: a sniffing data source factory whose requests first pass through the DRM plugin.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DrmDataSourceFactory implements DataSourceFactory {
    private final DataSource.Factory upstream;
    private final DrmPlugin plugin;
    @Nullable private DataSource last;

    public DrmDataSourceFactory(DataSource.Factory upstream, DrmPlugin plugin) {
        this.upstream = upstream;
        this.plugin = plugin;
    }

    @Override
    public DataSource createDataSource() {
        DataSource source = upstream.createDataSource();
        last = source;
        return new DataSource() {
            @Override
            public long open(DataSpec dataSpec) throws IOException {
                return source.open(LoadHelper.applyDrmToSpec(plugin, dataSpec));
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return source.read(buffer, offset, length);
            }

            @Nullable
            @Override
            public Uri getUri() {
                return source.getUri();
            }

            @Override
            public Map<String, List<String>> getResponseHeaders() {
                return source.getResponseHeaders();
            }

            @Override
            public void close() {
                source.close();
            }
        };
    }

    @Nullable
    @Override
    public Uri getUri() {
        return last != null ? last.getUri() : null;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return last != null ? last.getResponseHeaders() : Collections.emptyMap();
    }
}
