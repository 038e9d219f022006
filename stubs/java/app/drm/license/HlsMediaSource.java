// Stand-in for the missing adaptive-streaming engine: HLS media.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.Map;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory extends MediaSourceFactory {
        private int hlsSetting;
        private boolean multiviewLive;
        @Nullable private MultiviewSync multiviewSync;
        @Nullable private PlaylistParserFactory playlistParserFactory;
        @Nullable private PlaylistTrackerFactory playlistTrackerFactory;
        @Nullable private HlsSyncConfig syncConfig;

        public Factory(HlsDataSourceFactory dataSourceFactory) {
            super("application/x-mpegURL");
        }

        public Factory setPlaylistParserFactory(PlaylistParserFactory factory) {
            this.playlistParserFactory = factory;
            return this;
        }

        public Factory setHlsSetting(int hlsSetting) {
            this.hlsSetting = hlsSetting;
            return this;
        }

        public Factory setMultiview(boolean live, MultiviewSync sync) {
            this.multiviewLive = live;
            this.multiviewSync = sync;
            return this;
        }

        public Factory setPlaylistTrackerFactory(PlaylistTrackerFactory factory) {
            this.playlistTrackerFactory = factory;
            return this;
        }

        public Factory setSyncConfig(HlsSyncConfig syncConfig) {
            this.syncConfig = syncConfig;
            return this;
        }

        @Override
        public Factory setSegmentOption(int segmentOption) {
            super.setSegmentOption(segmentOption);
            return this;
        }

        @Override
        public Factory setSourceOptions(@Nullable SourceOptions sourceOptions) {
            super.setSourceOptions(sourceOptions);
            return this;
        }

        @Override
        public Factory setHeaders(Map<String, String> headers) {
            super.setHeaders(headers);
            return this;
        }

        @Override
        public Factory setDrm(@Nullable DrmPlugin drmPlugin, @Nullable PlaybackSession playbackSession) {
            super.setDrm(drmPlugin, playbackSession);
            return this;
        }

        @Override
        public Factory setOptions(PlayerOptions options) {
            super.setOptions(options);
            return this;
        }

        @Override
        public Factory setLoadErrorPolicy(LoadErrorHandlingPolicy loadErrorPolicy) {
            super.setLoadErrorPolicy(loadErrorPolicy);
            return this;
        }
    }
}
