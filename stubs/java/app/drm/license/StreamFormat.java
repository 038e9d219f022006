// Stand-in for the missing adaptive-streaming engine: a Format as the analytics format-change event name it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class StreamFormat extends MediaFormat {
    public StreamFormat(Format format) {
        super(format);
    }
}
