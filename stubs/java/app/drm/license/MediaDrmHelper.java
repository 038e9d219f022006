// Stand-in for the missing adaptive-streaming engine: access to the platform MediaDrm.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class MediaDrmHelper {
    private MediaDrmHelper() {
    }

    public static final class Provider {
        public Provider(Context context) {
        }

        public MediaDrm acquire(UUID scheme) throws UnsupportedSchemeException {
            return new MediaDrm(scheme);
        }
    }
}
