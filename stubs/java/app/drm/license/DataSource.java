// Stand-in for the missing adaptive-streaming engine: a source of bytes opened for one request.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource extends Closeable {
    interface Factory extends MediaSources.Factory {
    }

    /** Opens the request and returns its length, or -1 if unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    @Nullable
    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    @Override
    void close();
}
