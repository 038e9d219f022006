// Stand-in for the missing adaptive-streaming engine: map helpers.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.Map;
import java.util.Collections;

public final class Maps {
    private Maps() {
    }

    public static <K, V> Map<K, V> emptyMap() {
        return Collections.emptyMap();
    }
}
