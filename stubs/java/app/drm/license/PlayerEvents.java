// Stand-in for the missing adaptive-streaming engine: the engine's player-level events.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onPlayerError(PlaybackException error);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onTimelineChanged(Timeline timeline, int reason);

        void onPlaybackStateChanged(int playbackState);

        void onIsLoadingChanged(boolean isLoading);
    }
}
