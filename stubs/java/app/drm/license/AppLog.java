// Stand-in for the missing adaptive-streaming engine: one of the engine's log helpers, writing to android.util.Log.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
