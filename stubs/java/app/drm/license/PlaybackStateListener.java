// Stand-in for the missing adaptive-streaming engine: playback state and volume events under the names the player uses.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface PlaybackStateListener extends SessionListener {
    void onPlaybackStateChanged(int state);

    void onPlayingChanged(boolean isPlaying);

    /** Not one of this listener's events. */
    @Override
    default void onAudioSessionIdChanged(int audioSessionId) {
    }
}
