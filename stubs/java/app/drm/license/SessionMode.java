// Stand-in for the missing adaptive-streaming engine: the session (request) kind the player selects before preparing.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SessionMode {
    private SessionMode() {
    }

    public static class Factory extends SourceEventListener.Dispatcher {
        public static final Factory DEFAULT = new Factory("playback");

        protected Factory(String name) {
            super(name);
        }
    }
}
