// Stand-in for the missing adaptive-streaming engine: the fragmented MP4 extractor; only its format detection (by the first bytes) is here.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class FragmentedMp4Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new FragmentedMp4Extractor()};

    @Override
    public boolean sniff(SniffInput input) {
        return input.matches(4, "ftyp") || input.matches(4, "moof") || input.matches(4, "styp");
    }
}
