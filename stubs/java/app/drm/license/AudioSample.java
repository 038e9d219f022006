// Stand-in for the missing adaptive-streaming engine: audio sample processors.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class AudioSample {
    private AudioSample() {
    }

    /** Receives decoded audio samples. */
    public interface Sink {
    }

    /** A sink that also gives back processed samples. */
    public interface Stream extends Sink {
    }
}
