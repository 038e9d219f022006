// Stand-in for the missing adaptive-streaming engine: a source of media samples.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package media.http;

public interface Sampler {
}
