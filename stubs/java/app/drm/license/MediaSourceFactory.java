// Stand-in for the missing adaptive-streaming engine: builds the MediaSource of a media item; the kind-specific factories extend it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MediaSourceFactory {
    @Nullable private final String mimeType;
    private final Map<String, String> headers = new HashMap<>();
    @Nullable private Function<Key, DrmMediaSource> drmProvider;
    @Nullable DrmPlugin drmPlugin;
    @Nullable PlaybackSession playbackSession;
    @Nullable PlayerOptions options;
    @Nullable SourceOptions sourceOptions;
    @Nullable LoadErrorHandlingPolicy loadErrorPolicy;
    int segmentOption;

    protected MediaSourceFactory(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    public MediaSourceFactory setSourceOptions(@Nullable SourceOptions sourceOptions) {
        this.sourceOptions = sourceOptions;
        return this;
    }

    public MediaSourceFactory setDrm(@Nullable DrmPlugin drmPlugin, @Nullable PlaybackSession playbackSession) {
        this.drmPlugin = drmPlugin;
        this.playbackSession = playbackSession;
        return this;
    }

    public MediaSourceFactory setOptions(PlayerOptions options) {
        this.options = options;
        return this;
    }

    public MediaSourceFactory setSegmentOption(int segmentOption) {
        this.segmentOption = segmentOption;
        return this;
    }

    public MediaSourceFactory setLoadErrorPolicy(LoadErrorHandlingPolicy loadErrorPolicy) {
        this.loadErrorPolicy = loadErrorPolicy;
        return this;
    }

    /** Extra request headers of this source's requests (HLS). */
    public MediaSourceFactory setHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }

    public MediaSourceFactory setDrmSessionManagerProvider(Function<Key, DrmMediaSource> drmProvider) {
        this.drmProvider = drmProvider;
        return this;
    }

    public MediaSource createMediaSource(Key key) {
        Map<String, String> all = new HashMap<>(key.properties.headers);
        all.putAll(headers);
        return new MediaSource(key, mimeType, all, drmProvider != null ? drmProvider.apply(key) : null);
    }
}
