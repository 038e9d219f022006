// Stand-in for the missing adaptive-streaming engine: reads one container format; here only the detection of the format by its first bytes.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.IOException;

public interface Extractor {
    boolean sniff(SniffInput input) throws IOException;
}
