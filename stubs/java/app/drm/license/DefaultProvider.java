// Stand-in for the missing adaptive-streaming engine: the engine's default component provider (no components to provide in this stand-in).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public class DefaultProvider {
}
