// Stand-in for the missing adaptive-streaming engine: the choice of representation within a track group.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface TrackSelection {
    /** Builds selections; the stand-in engine leaves representation choice to the platform player. */
    interface Factory {
    }
}
