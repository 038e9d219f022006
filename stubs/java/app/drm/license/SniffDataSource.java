// Stand-in for the missing adaptive-streaming engine: reads the start of a stream for format detection.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public final class SniffDataSource extends InputStream {
    private final DataSourceFactory factory;
    private final DataSpec dataSpec;
    @Nullable private DataSource source;
    private long length = -1;

    public SniffDataSource(DataSourceFactory factory, DataSpec dataSpec) {
        this.factory = factory;
        this.dataSpec = dataSpec;
    }

    public void open() throws IOException {
        source = factory.createDataSource();
        length = source.open(dataSpec);
    }

    /** The length the response announced (Integer.MAX_VALUE when larger), or -1. */
    @Override
    public int available() {
        return length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return Assertions.checkNotNull(source).read(buffer, offset, count);
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public void close() {
        if (source != null) {
            source.close();
            source = null;
        }
    }
}
