// Stand-in for the missing adaptive-streaming engine: gives the current bandwidth estimate.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface BufferInfo {
    /** Bits per second. */
    long getBitrateEstimate();
}
