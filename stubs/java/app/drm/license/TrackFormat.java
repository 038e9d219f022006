// Stand-in for the missing adaptive-streaming engine: a Format as the track selector and the load events name it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class TrackFormat extends Format {
    public TrackFormat(Format format) {
        super(format);
    }
}
