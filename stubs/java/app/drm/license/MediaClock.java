// Stand-in for the missing adaptive-streaming engine: a clock that gives the media position, shared between angle players.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public interface MediaClock {
}
