// Stand-in for the missing adaptive-streaming engine: parses "Name:value" header lines from a configured string.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.Map;

public final class HeaderParser {
    private HeaderParser() {
    }

    /** Lines are separated by CR/LF; each line is split at its first ':'. Lines without one are skipped. */
    public static void parseInto(Map<String, String> target, String headers) {
        for (String line : headers.split("[\\r\\n]+")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                target.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
    }
}
