// Stand-in for the missing adaptive-streaming engine: the buffer-duration based load control.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class DefaultLoadControl implements LoadControl {
    public static final class Builder {
        private int minBufferMs = 15000;
        private int maxBufferMs = 50000;
        private int bufferForPlaybackMs = 2500;
        private int bufferForPlaybackAfterRebufferMs = 5000;
        private int targetBufferBytes = -1;
        private boolean customBuffer;
        private int customBufferSize = -1;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                                            int bufferForPlaybackAfterRebufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            this.targetBufferBytes = targetBufferBytes;
            return this;
        }

        /** A fixed buffer of customBufferSize bytes and the given durations. */
        public Builder setCustomBuffer(boolean enabled, int size, int minBufferMs, int maxBufferMs) {
            this.customBuffer = enabled;
            this.customBufferSize = size;
            if (enabled) {
                this.minBufferMs = minBufferMs;
                this.maxBufferMs = maxBufferMs;
                this.targetBufferBytes = size;
            }
            return this;
        }

        public LoadControl build() {
            return new DefaultLoadControl(this);
        }
    }

    private final int minBufferMs;
    private final int maxBufferMs;
    private final int bufferForPlaybackMs;
    private final int bufferForPlaybackAfterRebufferMs;
    public final int targetBufferBytes;

    private DefaultLoadControl(Builder b) {
        minBufferMs = b.minBufferMs;
        maxBufferMs = b.maxBufferMs;
        bufferForPlaybackMs = b.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = b.bufferForPlaybackAfterRebufferMs;
        targetBufferBytes = b.targetBufferBytes;
    }
}
