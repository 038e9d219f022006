// Stand-in for the missing adaptive-streaming engine: looks up a Cronet engine. Cronet is not part of this build, so there is none.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;

import androidx.annotation.Nullable;

public final class CronetProvider {
    private CronetProvider() {
    }

    @Nullable
    public static CronetEngineWrapper get(Context context) {
        return null;
    }
}
