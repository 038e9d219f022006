// Stand-in for the missing adaptive-streaming engine: the timing an angle player shares with the others so that they stay aligned.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class MultiviewSync {
    /** Media position of the reference player and the realtime at which it was taken; -1 when unknown. */
    private long positionMs = -1;
    private long realtimeMs = -1;

    public MultiviewSync() {
    }

    /** A copy of base updated with the reference position snapshot (a long[]{positionMs, realtimeMs}). */
    public MultiviewSync(Object syncInfo, MultiviewSync base) {
        this.positionMs = base.positionMs;
        this.realtimeMs = base.realtimeMs;
        if (syncInfo instanceof long[] && ((long[]) syncInfo).length == 2) {
            this.positionMs = ((long[]) syncInfo)[0];
            this.realtimeMs = ((long[]) syncInfo)[1];
        }
    }

    public synchronized void update(MultiviewSync other) {
        this.positionMs = other.positionMs;
        this.realtimeMs = other.realtimeMs;
    }

    public synchronized void clear() {
        positionMs = -1;
        realtimeMs = -1;
    }
}
