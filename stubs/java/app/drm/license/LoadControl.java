// Stand-in for the missing adaptive-streaming engine: how much media the engine buffers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface LoadControl {
}
