// Stand-in for the missing adaptive-streaming engine: an audio renderer added to the renderers factory.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class AudioRenderer {
}
