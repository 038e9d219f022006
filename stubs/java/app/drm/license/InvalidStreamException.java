// Stand-in for the missing adaptive-streaming engine: a subtitle or media stream that cannot be parsed.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.IOException;

public class InvalidStreamException extends IOException {
    public InvalidStreamException(String message) {
        super(message);
    }
}
