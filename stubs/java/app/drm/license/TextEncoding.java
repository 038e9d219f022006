// Stand-in for the missing adaptive-streaming engine: the charset licence bodies are decoded with.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
