// Stand-in for the missing adaptive-streaming engine: the secure session kind.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SecureSessionMode {
    private SecureSessionMode() {
    }

    public static final class Factory extends SessionMode.Factory {
        public Factory() {
            super("secure");
        }
    }
}
