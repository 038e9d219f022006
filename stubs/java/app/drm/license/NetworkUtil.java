// Stand-in for the missing adaptive-streaming engine: user-agent strings for the player's HTTP requests.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static String defaultUserAgent() {
        return "IbisPlayer (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /** "<app package>/<version name> (Linux;Android <release>)". */
    public static String userAgent(Context context) {
        String version = "?";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep "?"
        }
        return context.getPackageName() + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
