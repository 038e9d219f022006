// Stand-in for the missing adaptive-streaming engine: audio output failures.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class AudioOutput {
    private AudioOutput() {
    }

    public static class ConfigurationException extends Exception {
        public ConfigurationException(String message) {
            super(message);
        }
    }
}
