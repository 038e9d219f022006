// Stand-in for the missing adaptive-streaming engine: a Cronet engine handle.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class CronetEngineWrapper {
    private CronetEngineWrapper() {
    }
}
