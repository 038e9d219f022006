// Stand-in for the missing adaptive-streaming engine: the MP4 extractor; only its format detection (by the first bytes) is here.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class Mp4Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new Mp4Extractor()};

    private final int flags;

    public Mp4Extractor() {
        this(0);
    }

    public Mp4Extractor(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean sniff(SniffInput input) {
        return input.matches(4, "ftyp");
    }
}
