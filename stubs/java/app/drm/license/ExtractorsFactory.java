// Stand-in for the missing adaptive-streaming engine: makes the extractors to try on a stream.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
