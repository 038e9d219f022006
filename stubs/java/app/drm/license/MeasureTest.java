// Stand-in for the missing adaptive-streaming engine: parameters of the selection measuring tests.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class MeasureTest {
    private MeasureTest() {
    }

    public static final class Params {
    }
}
