// Stand-in for the missing adaptive-streaming engine: a load whose bytes are parsed into a result.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ParsingLoadable<T> implements Loader.Loadable {
    public final long loadTaskId;
    public final DataSpec dataSpec;
    public final int dataType;
    @Nullable protected volatile T result;
    @Nullable protected volatile Uri uri;
    protected volatile Map<String, List<String>> responseHeaders = Collections.emptyMap();
    protected volatile long bytesLoaded;

    protected ParsingLoadable(DataSpec dataSpec, int dataType) {
        this.loadTaskId = LoadEventInfo.generateLoadId();
        this.dataSpec = dataSpec;
        this.dataType = dataType;
    }

    public Uri getUri() {
        return uri != null ? uri : dataSpec.uri;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    @Nullable
    public T getResult() {
        return result;
    }
}
