// Stand-in for the missing adaptive-streaming engine: decoder statistics handed to decoder listeners.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class DecoderCounters {
}
