// Stand-in for the missing adaptive-streaming engine: receives volume changes.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
