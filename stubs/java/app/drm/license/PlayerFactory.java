// Stand-in for the missing adaptive-streaming engine: builds the data source factory for the external subtitle source.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;

import androidx.annotation.Nullable;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static DataSource.Factory createFactory(Context context, @Nullable String userAgent,
                                                  @Nullable TransferListener transferListener, PlayerOptions options,
                                                  @Nullable SourceCache.Config cache,
                                                  SourceEventListener.Dispatcher requestType,
                                                  @Nullable ManifestParams.Factory sourceParams,
                                                  boolean useCronet, boolean useOkHttp) {
        return IbisPlayer.buildMediaSourceFactory(context, userAgent, transferListener, options, cache,
                requestType, sourceParams, useCronet, useOkHttp);
    }
}
