package media.http;

import app.drm.license.StreamListener;

import java.nio.ByteBuffer;

/**
 * Retrieves samples and the required metadata.
 */
public abstract class SampleStream implements Sampler {

    /**
     * One instance shared by all streams, which works because ByteRange is immutable. It stays in
     * place until applyRange is first called.
     */
    private static final ByteRange DEFAULT_RANGE  = new ByteRange(0, 0);

    private StreamListener listener;

    /** applyRange changes this field on demand. */
    private ByteRange range = DEFAULT_RANGE;

    public abstract void onData(Object data);

    /**
     * Adapts the provided {@code requestedRange}.
     *
     * @param requestedRange  The requested range
     *
     * @return The actual range
     */
    public abstract ByteRange resolveRange(ByteRange requestedRange);

    public abstract void open();

    public abstract int readSample(ByteBuffer buf);

    public abstract void flush();

    public abstract void close();

    // Public interface:

    /** @return the applied range. */
    public final ByteRange applyRange(ByteRange requestedRange) {
        // Stores whatever resolveRange returns, which may differ from the requested range, and
        // returns that value.
        return this.range = resolveRange(requestedRange);
    }

    public final void setListener(StreamListener listener) {
        this.listener = listener;
    }
}
