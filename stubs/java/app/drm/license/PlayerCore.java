// Stand-in for the missing adaptive-streaming engine: playback positions around a discontinuity.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class PlayerCore {
    private PlayerCore() {
    }

    public static final class PositionInfo extends SampleSource.SampleRecord {
        public PositionInfo(int windowIndex, long positionUs) {
            super(windowIndex, -1, null, 0, positionUs, 0);
        }
    }
}
