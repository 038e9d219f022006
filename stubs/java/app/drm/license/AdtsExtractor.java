// Stand-in for the missing adaptive-streaming engine: the AAC ADTS extractor; only its format detection (by the first bytes) is here.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class AdtsExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new AdtsExtractor()};

    private final int flags;

    public AdtsExtractor() {
        this(0);
    }

    public AdtsExtractor(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean sniff(SniffInput input) {
        return input.byteAt(0) == 0xFF && (input.byteAt(1) & 0xF6) == 0xF0;
    }
}
