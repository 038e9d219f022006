// Stand-in for the missing adaptive-streaming engine: the decoder reuse result as the engine's renderers name it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class DecoderReuseEvaluation extends DecoderReuseResult {
    public DecoderReuseEvaluation(String decoderName) {
        super(decoderName);
    }
}
