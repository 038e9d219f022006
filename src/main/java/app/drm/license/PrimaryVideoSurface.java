/*
 * Contract for a primary video surface: reporting and setting the video size, placing a render
 * view in a frame, and registering a texture listener.
 */
package app.drm.license;

import android.graphics.RectF;

interface PrimaryVideoSurface {
    int getPrimaryVideoHeight();

    int getPrimaryVideoWidth();

    void setMainSurfaceTextureListener(TextureSurface.Listener listener);

    void setPrimaryView(RenderView display, RectF frame);

    void setPrimaryVideoSize(int width, int height);

    void setPrimaryViewPosition(RectF frame);
}
