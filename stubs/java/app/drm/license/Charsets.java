// Stand-in for the missing adaptive-streaming engine: charsets used when sniffing manifests.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset UTF_16LE = StandardCharsets.UTF_16LE;
    public static final Charset UTF_16BE = StandardCharsets.UTF_16BE;

    private Charsets() {
    }
}
