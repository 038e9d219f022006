// Stand-in for the missing adaptive-streaming engine: map copies.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> copyOf(@Nullable Map<K, V> map) {
        return map == null ? new HashMap<>() : new HashMap<>(map);
    }

    public static <K, V> Map<K, V> unmodifiableCopy(@Nullable Map<K, V> map) {
        return Collections.unmodifiableMap(copyOf(map));
    }
}
