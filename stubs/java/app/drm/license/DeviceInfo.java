// Stand-in for the missing adaptive-streaming engine: device facts (API level, the user agent the player sends).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }

    /** The user agent for requests made on behalf of this app. */
    public static String forContext(Context context) {
        return NetworkUtil.userAgent(context);
    }
}
