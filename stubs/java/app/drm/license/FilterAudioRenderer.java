// Stand-in for the missing adaptive-streaming engine: an audio renderer that passes samples through an AudioSample.Stream; the platform player does its own audio, so it is never fed.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class FilterAudioRenderer extends AudioRenderer {
    public final AudioSample.Stream stream;

    public FilterAudioRenderer(AudioSample.Stream stream) {
        this.stream = stream;
    }
}
