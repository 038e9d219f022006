// Stand-in for the missing adaptive-streaming engine: receives audio session and volume events.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface SessionListener {
    void onAudioSessionIdChanged(int audioSessionId);

    void onVolumeChanged(float volume);
}
