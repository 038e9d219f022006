// Stand-in for the missing adaptive-streaming engine: the MPEG-TS extractor; only its format detection (by the first bytes) is here.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class TsExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new TsExtractor()};

    /** For DRM-protected TS; the extractor is the same, decryption is the data source's job. */
    public static final ExtractorsFactory DRM_FACTORY = () -> new Extractor[]{new TsExtractor()};

    @Override
    public boolean sniff(SniffInput input) {
        return input.matches(0, 0x47) && input.matches(188, 0x47);
    }
}
