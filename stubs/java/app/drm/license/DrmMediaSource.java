// Stand-in for the missing adaptive-streaming engine: the DRM session settings of a media source. The platform player used by this stand-in plays clear media only; a source that needs keys fails with a DRM error when prepared.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class DrmMediaSource {
    public static final class Builder {
        private final MediaDrmHelper.Provider provider;
        @Nullable private DrmRequestConfig requestConfig;
        private Map<String, String> keyRequestParameters = new HashMap<>();
        private boolean multiSession;
        @Nullable private PlayerOptions options;
        private int maxSessions = 1;
        private int maxKeys = 1;

        public Builder(MediaDrmHelper.Provider provider) {
            this.provider = provider;
        }

        public Builder setRequestConfig(DrmRequestConfig requestConfig) {
            this.requestConfig = requestConfig;
            return this;
        }

        public Builder setKeyRequestParameters(Map<String, String> parameters) {
            this.keyRequestParameters = parameters;
            return this;
        }

        public Builder setMultiSession(boolean multiSession) {
            this.multiSession = multiSession;
            return this;
        }

        public Builder setOptions(PlayerOptions options) {
            this.options = options;
            return this;
        }

        public Builder setLimits(int maxSessions, int maxKeys) {
            this.maxSessions = maxSessions;
            this.maxKeys = maxKeys;
            return this;
        }

        public DrmMediaSource build(LicenseCallback callback) {
            return new DrmMediaSource(callback);
        }
    }

    public final LicenseCallback callback;
    private int mode;
    @Nullable private byte[] keySetId;

    private DrmMediaSource(LicenseCallback callback) {
        this.callback = callback;
    }

    /** Mode 1 plays with the stored keys of keySetId. */
    public void setMode(int mode, @Nullable byte[] keySetId) {
        this.mode = mode;
        this.keySetId = keySetId;
    }
}
