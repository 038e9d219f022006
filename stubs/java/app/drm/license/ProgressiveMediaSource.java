// Stand-in for the missing adaptive-streaming engine: media read as one file (MP4, TS, MP3...).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {
    }

    public static final class Factory extends MediaSourceFactory {
        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
            super(null);
        }
    }
}
