// Stand-in for the missing adaptive-streaming engine: holds the application context for engine parts created without one.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;

import androidx.annotation.Nullable;

public final class ContextHolder {
    @Nullable
    private static volatile Context appContext;

    private ContextHolder() {
    }

    public static void bind(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Nullable
    public static Context get() {
        return appContext;
    }
}
