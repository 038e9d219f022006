// Stand-in for the missing adaptive-streaming engine: all the extractors, in the order they are tried.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    private int bufferSize = 8192;

    public DefaultExtractorsFactory setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{
                new MatroskaExtractor(), new FragmentedMp4Extractor(), new Mp4Extractor(), new Mp3Extractor(),
                new AdtsExtractor(), new Ac3Extractor(), new TsExtractor(), new FlvExtractor(), new OggExtractor(),
                new PsExtractor(), new WavExtractor(), new AmrExtractor()
        };
    }
}
