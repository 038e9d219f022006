/*
 * Fills a RelativeLayout with either a SurfaceView or a TextureView, chosen once in the
 * constructor, and forwards that view's surface lifecycle to a SurfaceEventListener. SurfaceView
 * callbacks arrive through this class as a SurfaceHolder.Callback. Texture callbacks arrive
 * through a nested adapter that passes on only availability and destruction. The reported video
 * size is whatever the package sets through setVideoSize, and it is zero until then.
 */
package com.lantalia.media.multi;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class MultiVideoView extends RelativeLayout implements SurfaceHolder.Callback {
    private final String viewId;
    private final SurfaceEventListener listener;
    /**
     * Null in SurfaceView mode, where no texture listener is created.
     */
    private TextureListenerAdapter textureListener;

    /**
     * Null when a SurfaceView is used; getSurfaceTexture relies on this.
     */
    private TextureView textureView;
    private int videoWidth;
    private int videoHeight;

    MultiVideoView(Context context, String viewId, boolean useSurfaceView, SurfaceEventListener listener) {

        super(context);
        this.listener = listener;
        this.viewId = viewId;

        this.videoWidth = 0;
        this.videoHeight = 0;

        setupView(context, useSurfaceView);
    }

    /**
     * Adds the chosen view at full width and height; each instance creates only one of the two
     * kinds.
     */
    private void setupView(Context context, boolean useSurfaceView) {
        RelativeLayout.LayoutParams paramsSurface =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (useSurfaceView) {
            textureView = null;
            SurfaceView surfaceView = new SurfaceView(context);
            // This view receives the holder callbacks and relays them to the listener.
            surfaceView.getHolder().addCallback(this);
            addView(surfaceView, paramsSurface);
        } else {
            textureView = new TextureView(context);
            textureListener = new TextureListenerAdapter(listener);
            textureView.setSurfaceTextureListener(textureListener);
            addView(textureView, paramsSurface);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        listener.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        listener.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        listener.surfaceDestroyed(holder);
    }


    /**
     * The three surface methods are called only in SurfaceView mode, and the two texture methods
     * only in TextureView mode.
     */
    interface SurfaceEventListener {
        void surfaceCreated(SurfaceHolder holder);
        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);
        void surfaceDestroyed(SurfaceHolder holder);

        void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);
        boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);
    }

    private static class TextureListenerAdapter implements TextureView.SurfaceTextureListener {

        private final SurfaceEventListener listener;

        public TextureListenerAdapter(SurfaceEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            listener.onSurfaceTextureAvailable(surface, width, height);
        }

        /**
         * Size changes and per-frame updates of the texture are not forwarded.
         */
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

        /**
         * Under TextureView's contract, the listener's return value decides whether the view
         * releases the SurfaceTexture itself (true) or leaves that to the caller (false).
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return listener.onSurfaceTextureDestroyed(surfaceTexture);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    }

    // package protected
    void setVideoSize(int width, int height) {
        // Stores the size only; the layout is not changed.
        videoWidth = width;
        videoHeight = height;
    }

    @Deprecated
    public SurfaceTexture getSurfaceTexture() {

        // Returns null in SurfaceView mode, and also while the TextureView has no surface
        // available yet.
        return textureView == null ? null : textureView.getSurfaceTexture();
    }

    public int getVideoHeight() {

        return videoHeight;
    }

    public int getVideoWidth() {

        return videoWidth;
    }

    public String getViewId() {
        return viewId;
    }
}
