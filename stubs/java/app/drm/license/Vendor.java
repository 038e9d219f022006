// Stand-in for the missing adaptive-streaming engine: the build vendors the player code branches on.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public enum Vendor {
    OKSUSU,
    TVING,
    TVBANK
}
