// Stand-in for the missing adaptive-streaming engine: receives video size and first-frame events.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface VideoListener {
    void onVideoSizeChanged(VideoSize videoSize);

    void onRenderedFirstFrame();
}
