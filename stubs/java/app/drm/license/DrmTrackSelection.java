// Stand-in for the missing adaptive-streaming engine: track selection through the DRM plugin, wrapping another selection.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class DrmTrackSelection {
    private DrmTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        private final DrmPlugin drm;
        @Nullable private TrackSelection.Factory base;
        private boolean manifestMode;

        public Factory(DrmPlugin drm) {
            this.drm = drm;
        }

        public Factory setBaseFactory(TrackSelection.Factory base) {
            this.base = base;
            return this;
        }

        public void enableManifestMode() {
            manifestMode = true;
        }
    }
}
