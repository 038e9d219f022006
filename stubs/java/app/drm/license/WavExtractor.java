// Stand-in for the missing adaptive-streaming engine: the WAV extractor; only its format detection (by the first bytes) is here.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class WavExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new WavExtractor()};

    @Override
    public boolean sniff(SniffInput input) {
        return input.matches(0, "RIFF") && input.matches(8, "WAVE");
    }
}
