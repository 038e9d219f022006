// Stand-in for the missing adaptive-streaming engine: the protection entries of a manifest.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class ContentProtection {
    private ContentProtection() {
    }

    public static final class Entry {
        public final byte[] data;

        public Entry(byte[] data) {
            this.data = data;
        }
    }
}
