// Stand-in for the missing adaptive-streaming engine: is told about the samples of a sample stream.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface StreamListener {
}
