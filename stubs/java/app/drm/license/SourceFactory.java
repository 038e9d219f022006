// Stand-in for the missing adaptive-streaming engine: is told the result of resolving a media item (its MIME type) or the failure.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public interface SourceFactory {
    void onSourceResolved(Key key, @Nullable String mimeType, @Nullable ExtractorsFactory extractorsFactory,
                          @Nullable SourceOptions sourceOptions);

    void onLoadError(Exception exception);
}
