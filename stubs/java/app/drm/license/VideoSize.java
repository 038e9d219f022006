// Stand-in for the missing adaptive-streaming engine: the size of the decoded video.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class VideoSize {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    /** Width of a pixel divided by its height; both names below hold it. */
    public final float pixelWidthHeightRatio;
    public final float pixelAspectRatio;

    public VideoSize(int width, int height) {
        this(width, height, 0, 1f);
    }

    public VideoSize(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.pixelAspectRatio = pixelWidthHeightRatio;
    }
}
