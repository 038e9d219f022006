// Stand-in for the missing adaptive-streaming engine: the video renderer that lays out the video tracks of a multi-track stream. The platform player shows one video track over the whole frame, so the layout is that one full viewport.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;

public final class VideoRenderer {
    public interface SurfaceListener {
        void onSurfaceAvailable(SurfaceTexture surfaceTexture);
    }

    private int width;
    private int height;
    private int selectedTrackIndex = -1;

    public VideoRenderer(Context context, SourceRequest source, SurfaceListener listener, PlayerOptions options) {
    }

    public RectF getViewport() {
        return new RectF(0, 0, 1, 1);
    }

    public void onTrackPrepared(int videoIndex, int trackIndex) {
        if (selectedTrackIndex < 0) {
            selectedTrackIndex = trackIndex;
        }
    }

    public void onTrackSelected(int trackIndex) {
        selectedTrackIndex = trackIndex;
    }

    public void onTrackSwitched() {
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
