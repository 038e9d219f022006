// Stand-in for the missing adaptive-streaming engine: the base of byte and time ranges.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package media.http;

public abstract class Range {
}
