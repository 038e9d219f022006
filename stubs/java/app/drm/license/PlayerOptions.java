// Stand-in for the missing adaptive-streaming engine: the option set the engine is configured with (filled from PlayerParams).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class PlayerOptions {
    /** -1 (or the unset-time marker for positions) means "not set"; the engine then uses its own value. */
    public boolean abrEnabled;
    @Nullable public String aesServerHeader;
    public boolean allowGzipEncoding;
    public boolean allowResolutionExceedingViewport;
    public float bandwidthFraction;
    public float bandwidthFractionAdjustForLowBuffer;
    public int bufferForPlaybackAfterRebufferMs;
    public int bufferForPlaybackMs;
    public int bufferMs;
    public boolean customConfiguration1;
    public int customConfiguration2;
    @Nullable public String customConfiguration3;
    public int customConfiguration4;
    public boolean disableAbortAndSwitchDownForTimeout;
    public boolean disableVideo;
    public boolean enableCodecWorkaroundForAbortAndSwitchDown;
    public boolean enableHlsVideoRenditionGroup;
    public boolean enableLowBitrateBufferConfig;
    public boolean enableOnlyVideo;
    public boolean enableRangeRequestForEncryptedChunk;
    public boolean enableSmoothTrackChange;
    public boolean enableThreadedVideoCodec;
    public boolean hlsOptimizationForAlignedSegments;
    public int hlsPlaylistStuckDuration;
    public int initialBitrate;
    public int initialVideoTrackIndex;
    public boolean isSubMultiView;
    public int keyFrameOnlyModeConsecutiveDrops;
    public boolean keyFrameOnlyModeEnabled;
    public int keyFrameOnlyModeSyncThreshold;
    public int livePresentationDelay;
    public boolean liveStartFromLivePosition;
    @Nullable public String localFileEncryptionDirectory;
    @Nullable public Object localFileEncryptionKey;
    public int lowBitrateBufferConfigThreshold;
    public int maxAudioChannelCount;
    public int maxBandwidth;
    public int maxBufferDurationForLowBitrate;
    public int maxDurationForQualityDecreaseMs;
    public int maxVideoHeight;
    public int maxVideoWidth;
    public int minBandwidth;
    public int minDurationForQualityIncreaseMs;
    public int minStartupBandwidth;
    public int multiAngleMaxThumbnailAreaSize;
    public boolean nonIdrFramesAllowed;
    @Nullable public String offlineKeyStorageName;
    public boolean offlinePlaybackOnly;
    @Nullable public String playReadyCustomData;
    @Nullable public String playReadyHeaders;
    @Nullable public String playReadyLicenseUrl;
    public boolean preferAacAudio;
    public String[] preferredDrms;
    public boolean randomAudioTracks;
    public boolean randomVideoTracks;
    public boolean recoverLivePlayback;
    public int segmentStartIndex;
    public boolean showMultiAngleDebugInfo;
    public boolean skipHostnameVerification;
    public int startupMuteDuration;
    public boolean useCronet;
    public boolean useHttpCookies;
    public boolean useMultiviewTimeSync;
    public boolean useSecureScreen;
    public boolean useStreamAnalytics;
    public int videoLaggingCount;
    public int videoLaggingDelay;
    @Nullable public String widevineCustomData;
    @Nullable public String widevineHeaders;
    @Nullable public String widevineLicenseUrl;
    @Nullable public String widevineSecurityLevel;
    public boolean abrDisabled;
    public int abrPolicy;
    public boolean allowUhdViewport;
    public float bufferSegments;
    public float bufferingEnabled;
    public boolean chunkDownloadTest;
    public boolean customBufferEnabled;
    public int customBufferMs;
    public int customBufferSize;
    public boolean disableAdaptation;
    @Nullable public String drmCustomData;
    @Nullable public String drmHeaders;
    @Nullable public String drmKeyId;
    @Nullable public String drmLicenseUrl;
    @Nullable public String drmRequestTag;
    public long endPositionMs;
    @Nullable public String extraHeaders;
    @Nullable public String filterConfig;
    public int filterMode;
    public int hlsLoadLimit;
    public int hlsSetting;
    public int maxAudioBitrate;
    public int maxBitrate;
    public int maxVideoBitrate;
    public int mediaCodecOption;
    public int minBitrate;
    public boolean randomBitrateTest;
    public boolean recoverAudioFormatError;
    public int rendererOption;
    public boolean restartOnError;
    public boolean secureSession;
    public boolean seekToLiveEdgeOnStart;
    public int segmentOption;
    public long startPositionMs;
    public long targetLatencyMs;

    public PlayerOptions() {
        reset();
    }

    public static PlayerOptions defaults() {
        return new PlayerOptions();
    }

    /** Rejects values the engine cannot run with. */
    public void validate() {
        if (bandwidthFraction <= 0f) {
            throw new IllegalArgumentException("bandwidth fraction must be positive: " + bandwidthFraction);
        }
        if (bufferMs >= 0 && bufferForPlaybackMs > bufferMs) {
            throw new IllegalArgumentException("playback buffer " + bufferForPlaybackMs + " exceeds buffer " + bufferMs);
        }
    }

    /** Back to the defaults above. */
    public void reset() {
        abrEnabled = true;
        aesServerHeader = null;
        allowGzipEncoding = false;
        allowResolutionExceedingViewport = false;
        bandwidthFraction = 0.7f;
        bandwidthFractionAdjustForLowBuffer = 1f;
        bufferForPlaybackAfterRebufferMs = 5000;
        bufferForPlaybackMs = 2500;
        bufferMs = 30000;
        customConfiguration1 = false;
        customConfiguration2 = 0;
        customConfiguration3 = null;
        customConfiguration4 = 0;
        disableAbortAndSwitchDownForTimeout = false;
        disableVideo = false;
        enableCodecWorkaroundForAbortAndSwitchDown = false;
        enableHlsVideoRenditionGroup = false;
        enableLowBitrateBufferConfig = false;
        enableOnlyVideo = false;
        enableRangeRequestForEncryptedChunk = false;
        enableSmoothTrackChange = false;
        enableThreadedVideoCodec = false;
        hlsOptimizationForAlignedSegments = false;
        hlsPlaylistStuckDuration = -1;
        initialBitrate = -1;
        initialVideoTrackIndex = -1;
        isSubMultiView = false;
        keyFrameOnlyModeConsecutiveDrops = -1;
        keyFrameOnlyModeEnabled = false;
        keyFrameOnlyModeSyncThreshold = -1;
        livePresentationDelay = -1;
        liveStartFromLivePosition = false;
        localFileEncryptionDirectory = null;
        localFileEncryptionKey = null;
        lowBitrateBufferConfigThreshold = -1;
        maxAudioChannelCount = -1;
        maxBandwidth = -1;
        maxBufferDurationForLowBitrate = -1;
        maxDurationForQualityDecreaseMs = 25000;
        maxVideoHeight = -1;
        maxVideoWidth = -1;
        minBandwidth = -1;
        minDurationForQualityIncreaseMs = 10000;
        minStartupBandwidth = -1;
        multiAngleMaxThumbnailAreaSize = -1;
        nonIdrFramesAllowed = false;
        offlineKeyStorageName = null;
        offlinePlaybackOnly = false;
        playReadyCustomData = null;
        playReadyHeaders = null;
        playReadyLicenseUrl = null;
        preferAacAudio = false;
        preferredDrms = new String[0];
        randomAudioTracks = false;
        randomVideoTracks = false;
        recoverLivePlayback = false;
        segmentStartIndex = 3;
        showMultiAngleDebugInfo = false;
        skipHostnameVerification = false;
        startupMuteDuration = 0;
        useCronet = false;
        useHttpCookies = false;
        useMultiviewTimeSync = false;
        useSecureScreen = false;
        useStreamAnalytics = false;
        videoLaggingCount = -1;
        videoLaggingDelay = -1;
        widevineCustomData = null;
        widevineHeaders = null;
        widevineLicenseUrl = null;
        widevineSecurityLevel = null;
        abrDisabled = false;
        abrPolicy = 0;
        allowUhdViewport = false;
        bufferSegments = 0.7f;
        bufferingEnabled = 1f;
        chunkDownloadTest = false;
        customBufferEnabled = false;
        customBufferMs = -1;
        customBufferSize = -1;
        disableAdaptation = false;
        drmCustomData = null;
        drmHeaders = null;
        drmKeyId = null;
        drmLicenseUrl = null;
        drmRequestTag = null;
        endPositionMs = -9223372036854775807L;
        extraHeaders = null;
        filterConfig = null;
        filterMode = 0;
        hlsLoadLimit = -1;
        hlsSetting = 0;
        maxAudioBitrate = -1;
        maxBitrate = -1;
        maxVideoBitrate = -1;
        mediaCodecOption = 0;
        minBitrate = -1;
        randomBitrateTest = false;
        recoverAudioFormatError = false;
        rendererOption = 0;
        restartOnError = false;
        secureSession = false;
        seekToLiveEdgeOnStart = false;
        segmentOption = 0;
        startPositionMs = -9223372036854775807L;
        targetLatencyMs = -1L;
    }
}
