// Stand-in for the missing adaptive-streaming engine: timed metadata: a list of entries.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class Metadata {
    /** One metadata entry. */
    public interface SerializableData extends app.drm.license.SerializableData {
    }

    private final SerializableData[] entries;

    public Metadata(SerializableData... entries) {
        this.entries = entries;
    }

    public int count() {
        return entries.length;
    }

    public SerializableData get(int index) {
        return entries[index];
    }
}
