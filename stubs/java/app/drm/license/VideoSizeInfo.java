// Stand-in for the missing adaptive-streaming engine: a video size as analytics listeners see it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class VideoSizeInfo extends VideoSize {
    public VideoSizeInfo(VideoSize size) {
        super(size.width, size.height, size.rotationDegrees, size.pixelWidthHeightRatio);
    }
}
