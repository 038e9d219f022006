// Stand-in for the missing adaptive-streaming engine: the older form of VideoListener, taking the size as separate values.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface VideoFrameListener extends VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.rotationDegrees,
                videoSize.pixelWidthHeightRatio);
    }
}
