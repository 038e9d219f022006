// Stand-in for the missing adaptive-streaming engine: holds the provider the engine asks for its components.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class ProviderRegistry {
    @Nullable
    private static volatile DefaultProvider provider;

    private ProviderRegistry() {
    }

    public static void setProvider(DefaultProvider newProvider) {
        provider = newProvider;
    }
}
