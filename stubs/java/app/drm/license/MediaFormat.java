// Stand-in for the missing adaptive-streaming engine: a Format as the analytics load data name it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class MediaFormat extends Format {
    public MediaFormat(Format format) {
        super(format);
    }
}
