// Stand-in for the missing adaptive-streaming engine: the native log sink behind Logger2, here android.util.Log filtered by level.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.util.Log;

public final class NativeLog {
    // 0 verbose/debug, 1 info, 2 warn, 3 error/fatal; Integer.MAX_VALUE silences everything.
    private static volatile int level = 0;

    private NativeLog() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void verbose(String tag, String msg) {
        if (level <= 0) Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (level <= 0) Log.d(tag, msg);
    }

    public static void warning(String tag, String msg) {
        if (level <= 2) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (level <= 3) Log.e(tag, msg);
    }

    public static void fatal(String tag, String msg) {
        if (level <= 3) Log.e(tag, msg);
    }

    public static void errorWithThrowable(String msg, String tag, Throwable throwable) {
        if (level <= 3) Log.e(tag, msg, throwable);
    }
}
