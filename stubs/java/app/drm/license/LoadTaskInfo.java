// Stand-in for the missing adaptive-streaming engine: one finished or running load, as analytics listeners see it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class LoadTaskInfo {
    public final long loadTaskId;
    public final DataSpec request;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;

    public LoadTaskInfo(long loadTaskId, DataSpec request, long elapsedRealtimeMs, long loadDurationMs) {
        this.loadTaskId = loadTaskId;
        this.request = request;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
    }
}
