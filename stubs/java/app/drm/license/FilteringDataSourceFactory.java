// Stand-in for the missing adaptive-streaming engine: an HTTP data source factory whose requests pass through a chain of filters.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FilteringDataSourceFactory implements DataSource.Factory {
    /** Rewrites a request before it is sent. */
    public interface Filter {
        DataSpec apply(DataSpec spec);
    }

    private final HttpDataSource.Factory upstream;
    private final List<Filter> filters = new ArrayList<>();

    public FilteringDataSourceFactory(Context context, @Nullable TransferListener transferListener,
                                      HttpDataSource.Factory upstream) {
        this.upstream = upstream;
    }

    public FilteringDataSourceFactory addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    @Override
    public DataSource createDataSource() {
        HttpDataSource source = upstream.createDataSource();
        List<Filter> chain = new ArrayList<>(filters);
        return new DataSource() {
            @Override
            public long open(DataSpec dataSpec) throws IOException {
                DataSpec spec = dataSpec;
                for (Filter f : chain) {
                    spec = f.apply(spec);
                }
                return source.open(spec);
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
}
