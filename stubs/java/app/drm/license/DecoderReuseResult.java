// Stand-in for the missing adaptive-streaming engine: the outcome of a decoder reuse check.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class DecoderReuseResult {
    public final String decoderName;

    public DecoderReuseResult(String decoderName) {
        this.decoderName = decoderName;
    }
}
