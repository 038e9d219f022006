// Stand-in for the missing adaptive-streaming engine: playback speed settings.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class PlaybackSpeed {
    public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1f);

    public final float speed;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
    }
}
