// Stand-in for the missing adaptive-streaming engine: a track selection wrapper that runs measuring tests (random bitrate, chunk download).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.ArrayList;
import java.util.List;

public final class MeasureTrackSelectionFactory implements TrackSelection.Factory {
    public static final class TestType {
        public final int type;

        public TestType(int type) {
            this.type = type;
        }
    }

    private final TrackSelection.Factory base;
    private final List<TestType> tests = new ArrayList<>();

    public MeasureTrackSelectionFactory(TrackSelection.Factory base) {
        this.base = base;
    }

    public void addTest(TestType type, MeasureTest.Params params) {
        tests.add(type);
    }
}
