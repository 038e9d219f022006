// Stand-in for the missing adaptive-streaming engine: is told how many bytes each request moved and how long it took.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface TransferListener {
    void onTransferred(long bytes, long durationMs);
}
