// Stand-in for the missing adaptive-streaming engine: collects engine events for analytics listeners.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class AnalyticsCollector {
}
