// Stand-in for the missing adaptive-streaming engine: the load control that buffers toward a target live latency.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class LowLatencyLoadControl implements LoadControl {
    public static final class Builder {
        private final long targetLatencyMs;
        private int bufferMs;
        private int bufferForPlaybackMs = 1000;
        private int bufferForPlaybackAfterRebufferMs = 1000;

        public Builder(long targetLatencyMs) {
            this.targetLatencyMs = targetLatencyMs;
            this.bufferMs = (int) targetLatencyMs;
        }

        public Builder setBufferMs(int bufferMs) {
            this.bufferMs = bufferMs;
            return this;
        }

        public Builder setPlaybackBuffers(int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public LoadControl build() {
            return new LowLatencyLoadControl(this);
        }
    }

    private final int bufferMs;
    private final int bufferForPlaybackMs;
    private final int bufferForPlaybackAfterRebufferMs;
    public final long targetLatencyMs;

    private LowLatencyLoadControl(Builder b) {
        // Never buffer beyond the target latency.
        bufferMs = (int) Math.min(b.bufferMs, b.targetLatencyMs);
        bufferForPlaybackMs = b.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = b.bufferForPlaybackAfterRebufferMs;
        targetLatencyMs = b.targetLatencyMs;
    }
}
