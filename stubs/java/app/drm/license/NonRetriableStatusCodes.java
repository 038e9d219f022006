// Stand-in for the missing adaptive-streaming engine: HTTP statuses that a retry cannot fix.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class NonRetriableStatusCodes {
    private static final Set<Integer> CODES = new HashSet<>(Arrays.asList(400, 401, 403, 404, 405, 410));

    private NonRetriableStatusCodes() {
    }

    public static boolean contains(int statusCode) {
        return CODES.contains(statusCode);
    }
}
