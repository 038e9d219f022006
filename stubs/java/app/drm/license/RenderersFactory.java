// Stand-in for the missing adaptive-streaming engine: renderer settings for the engine.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;

import androidx.annotation.Nullable;

public final class RenderersFactory {
    final Context context;
    int extensionRendererMode;
    int rendererOption;
    int mediaCodecOption;
    AudioRenderer[] audioRenderers = new AudioRenderer[0];
    @Nullable PlayerOptions options;

    public RenderersFactory(Context context) {
        this.context = context;
    }

    public RenderersFactory setExtensionRendererMode(int mode) {
        this.extensionRendererMode = mode;
        return this;
    }

    public RenderersFactory setRendererOption(int option) {
        this.rendererOption = option;
        return this;
    }

    public RenderersFactory setMediaCodecOption(int option) {
        this.mediaCodecOption = option;
        return this;
    }

    public RenderersFactory setAudioRenderers(AudioRenderer[] audioRenderers) {
        this.audioRenderers = audioRenderers;
        return this;
    }

    public RenderersFactory setOptions(PlayerOptions options) {
        this.options = options;
        return this;
    }
}
