// Stand-in for the missing adaptive-streaming engine: the MP3 extractor; only its format detection (by the first bytes) is here.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class Mp3Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new Mp3Extractor()};

    @Override
    public boolean sniff(SniffInput input) {
        return input.matches(0, "ID3")
                || (input.byteAt(0) == 0xFF && (input.byteAt(1) & 0xE0) == 0xE0 && (input.byteAt(1) & 0x06) != 0);
    }
}
