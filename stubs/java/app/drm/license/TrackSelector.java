// Stand-in for the missing adaptive-streaming engine: holds the selection parameters and applies track choices to the engine.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

public final class TrackSelector {
    public static final class Parameters {
        public final int viewportWidth;
        public final int viewportHeight;
        public final int maxVideoBitrate;
        public final int maxAudioBitrate;
        public final String[] preferredAudioMimeTypes;
        public final boolean tunnelingEnabled;

        Parameters(ParametersBuilder b) {
            viewportWidth = b.viewportWidth;
            viewportHeight = b.viewportHeight;
            maxVideoBitrate = b.maxVideoBitrate;
            maxAudioBitrate = b.maxAudioBitrate;
            preferredAudioMimeTypes = b.preferredAudioMimeTypes;
            tunnelingEnabled = b.tunnelingEnabled;
        }
    }

    public static final class ParametersBuilder {
        private int viewportWidth = Integer.MAX_VALUE;
        private int viewportHeight = Integer.MAX_VALUE;
        private int maxVideoBitrate = Integer.MAX_VALUE;
        private int maxAudioBitrate = Integer.MAX_VALUE;
        private String[] preferredAudioMimeTypes = new String[0];
        private boolean tunnelingEnabled;

        /** Starts with the display size as the viewport. */
        public ParametersBuilder(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm.widthPixels > 0 && dm.heightPixels > 0) {
                viewportWidth = dm.widthPixels;
                viewportHeight = dm.heightPixels;
            }
        }

        public ParametersBuilder setTunnelingEnabled(boolean enabled) {
            tunnelingEnabled = enabled;
            return this;
        }

        public ParametersBuilder setViewportSize(int width, int height, boolean orientationMayChange) {
            viewportWidth = width;
            viewportHeight = height;
            return this;
        }

        public ParametersBuilder setMaxVideoBitrate(int bitrate) {
            maxVideoBitrate = bitrate;
            return this;
        }

        public ParametersBuilder setMaxAudioBitrate(int bitrate) {
            maxAudioBitrate = bitrate;
            return this;
        }

        public ParametersBuilder setPreferredAudioMimeTypes(String... mimeTypes) {
            preferredAudioMimeTypes = mimeTypes;
            return this;
        }

        public ParametersBuilder setExceedVideoConstraintsIfNecessary(boolean exceed) {
            return this;
        }

        public ParametersBuilder setExceedRendererCapabilitiesIfNecessary(boolean exceed) {
            return this;
        }

        public Parameters build() {
            return new Parameters(this);
        }
    }

    private final TrackSelection.Factory selectionFactory;
    private Parameters parameters;
    @Nullable private MediaEngine engine;

    public TrackSelector(Context context, TrackSelection.Factory selectionFactory) {
        this.selectionFactory = selectionFactory;
        this.parameters = new ParametersBuilder(context).build();
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    void bind(MediaEngine engine) {
        this.engine = engine;
    }

    /** Plays the given platform track instead of the current one of its kind; -1 deselects. */
    void select(int platformTrackIndex, boolean selected) {
        if (engine != null) {
            engine.selectPlatformTrack(platformTrackIndex, selected);
        }
    }
}
