/*
 * Holds player settings as a string-keyed map of boxed values and turns them into a PlayerOptions
 * object. Callers fill the map with the put methods or copy another instance, read typed values
 * through getters that all check types via checkType, and call createConfig. That resets a new
 * PlayerOptions and copies each recognised key onto its field, converting units and clamping some
 * ranges along the way. toMap gives a read-only snapshot for display, masking values of keys named
 * by ConfigKey-annotated static String fields, a list gathered by reflection into a static cache
 * shared by all instances.
 */
package com.lantalia.media;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drm.license.AppConfig;
import app.drm.license.PlayerOptions;
import app.drm.license.Vendor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

/**
 * Keys are plain strings matched in applyTo; a key that no case matches is kept in the map but has
 * no effect on the built options.
 */
@SuppressWarnings("unused")
        public class PlayerParams {

    //<editor-fold desc="constants">
    private static final int TYPE_BOOLEAN = 1;
    /**
     * Type codes passed to checkType; code 0 is reserved there to mean any non-null value, so
     * these must stay non-zero and distinct.
     */
    private static final int TYPE_BYTE = 2;
    private static final int TYPE_CHAR = 3;
    private static final int TYPE_SHORT = 4;
    private static final int TYPE_INT = 5;
    private static final int TYPE_LONG = 6;
    private static final int TYPE_DOUBLE = 7;
    private static final int TYPE_STRING = 8;

    private static final int TYPE_BYTE_ARRAY = 9;

    /** marks static String key fields whose values are masked by {@link #toMap()} */
    @Retention(RetentionPolicy.RUNTIME)
    private @interface ConfigKey {

    }

    /**
     * Static and shared by every instance, filled lazily by collectAnnotatedKeys. None of the
     * fields declared here carries ConfigKey, so the scan finds nothing, the list stays empty, and
     * the scan runs again on every toMap call until an annotated static String field is added.
     */
    private static final List<String> annotatedKeys = new ArrayList<>();

    //</editor-fold>

    private final Map<String, Object> values;

    public PlayerParams() {
        // Starts empty; each getter throws IllegalStateException for a key that was never put.
        this.values = new HashMap<>();
    }

    /**
     * Copies another instance; null gives an empty one. byte arrays are cloned so the two
     * instances never share a mutable array, while Boolean, Integer and String values are
     * immutable and shared by reference.
     */
    public PlayerParams(@Nullable PlayerParams other) {
        this.values = new HashMap<>();
        if (null == other) {
            return;
        }

        for(Map.Entry<String, Object> entry : other.values.entrySet()) {
            if (entry.getValue() instanceof byte[]) {
                byte[] src = (byte[])entry.getValue();
                byte[] dst = Arrays.copyOf(src, src.length);
                values.put(entry.getKey(), dst);
            } else {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Reads via getDouble and, on IllegalStateException, retries with getDoubleAlt; if that also
     * fails, its IllegalStateException reaches the caller.
     */
    private double getDoubleSafe(String key) throws IllegalStateException {
        double v;
        try {
            v = getDouble(key);
        } catch (IllegalStateException e) {
            v = getDoubleAlt(key);
        }

        return v;
    }

    /**
     * Copies every key present onto config, looking each up by exact name. A getter's
     * IllegalStateException, thrown for a null or wrongly typed value, is not caught here and
     * leaves createConfig unconverted; only a ClassCastException becomes IllegalArgumentException.
     */
    private PlayerOptions applyTo(PlayerOptions config) throws IllegalArgumentException {
        // Clears prior field values first, so only keys in this map override the PlayerOptions
        // defaults.
        config.reset();
        // Iteration order follows the HashMap and is not the order the keys were put.
        for (String key : keys()) {
            try {
                switch (key) {
                    case "ABR_ENABLED":
                        config.abrEnabled = getBoolean(key);
                        break;
                    case "ALLOW_GZIP_ENCODING":
                        config.allowGzipEncoding = getBoolean(key);
                        break;
                    case "ALLOW_RESOLUTION_EXCEEDING_VIEWPORT":
                        config.allowResolutionExceedingViewport = getBoolean(key);
                        break;
                    case "DISABLE_SSL_HOST_VERIFICATION":
                        config.skipHostnameVerification = getBoolean(key);
                        break;
                    case "DISABLE_VIDEO":
                        config.disableVideo = getBoolean(key);
                        break;
                    case "EXPERIMENTAL_USE_CRONET":
                        config.useCronet = getBoolean(key);
                        break;
                    case "EXPERIMENTAL_USE_HTTP_COOKIES":
                        config.useHttpCookies = getBoolean(key);
                        break;
                    case "NON_IDR_FRAMES_ALLOWED":
                        config.nonIdrFramesAllowed = getBoolean(key);
                        break;
                    case "OFFLINE_PLAYBACK_ONLY":
                        config.offlinePlaybackOnly = getBoolean(key);
                        break;
                    case "LIVE_START_FROM_LIVE_POSITION":
                        config.liveStartFromLivePosition = getBoolean(key);
                        break;
                    case "ENABLE_THREADED_VIDEO_CODEC":
                        config.enableThreadedVideoCodec = getBoolean(key);
                        break;
                    case "HLS_OPTIMIZATION_FOR_ALIGNED_SEGMENTS":
                        config.hlsOptimizationForAlignedSegments = getBoolean(key);
                        break;
                    case "RECOVER_LIVE_PLAYBACK":
                        config.recoverLivePlayback = getBoolean(key);
                        break;
                    case "HLS_PLAYLIST_STUCK_DURATION":
                        config.hlsPlaylistStuckDuration = getInt(key);
                        break;
                    case "ENABLE_HLS_VIDEO_RENDITION_GROUP":
                        config.enableHlsVideoRenditionGroup = getBoolean(key);
                        break;
                    case "ENABLE_SMOOTH_TRACK_CHANGE":
                        config.enableSmoothTrackChange = getBoolean(key);
                        break;
                    case "MULTI_ANGLE_MAX_THUMBNAIL_AREA_SIZE":
                        config.multiAngleMaxThumbnailAreaSize = getInt(key);
                        break;
                    case "SHOW_MULTI_ANGLE_DEBUG_INFO":
                        config.showMultiAngleDebugInfo = getBoolean(key);
                        break;
                    case "ENABLE_RANGE_REQUEST_FOR_ENCRYPTED_CHUNK":
                        config.enableRangeRequestForEncryptedChunk = getBoolean(key);
                    	break;
                    case "STARTUP_MUTE_DURATION": {
                        int duration = getInt(key);
                        // Negative durations are clamped up to 0, e.g. -500 becomes 0 while 500
                        // stays 500.
                        if (duration < 0) duration = 0;
                        config.startupMuteDuration = duration;
                        break;
                    }
                    case "STARTUP_BANDWIDTH":
                        config.initialBitrate = getInt(key);
                        break;
                    case "KEY_MIN_STARTUP_BANDWIDTH":
                        config.minStartupBandwidth = getInt(key);
                        break;
                    case "MAX_BANDWIDTH":
                        config.maxBandwidth = getInt(key);
                        break;
                    case "MIN_BANDWIDTH":
                        config.minBandwidth = getInt(key);
                        break;
                    case "MAX_VIDEO_WIDTH":
                        config.maxVideoWidth = getInt(key);
                        break;
                    case "MAX_VIDEO_HEIGHT":
                        config.maxVideoHeight = getInt(key);
                        break;
                    case "RANDOM_VIDEO_TRACKS":
                        config.randomVideoTracks = getBoolean(key);
                        break;
                    case "RANDOM_AUDIO_TRACKS":
                        config.randomAudioTracks = getBoolean(key);
                        break;
                    case "MAX_BUFFER_DURATION_MS":
                        config.bufferMs = getInt(key);
                        break;
                    case "PLAYBACK_BUFFER_DURATION":
                        config.bufferForPlaybackMs = getInt(key);
                        break;
                    case "REBUFFER_DURATION":
                        config.bufferForPlaybackAfterRebufferMs = getInt(key);
                        break;
                    case "INITIAL_VIDEO_TRACK_INDEX":
                        config.initialVideoTrackIndex = getInt(key);
                        break;
                    case "LIVE_PRESENTATION_DELAY":
                        // The stored value is in seconds and is converted to milliseconds, e.g. 3
                        // gives 3000. Plain int multiplication wraps above about 2147483 seconds.
                        config.livePresentationDelay = getInt(key) * 1000;   // msec
                        break;
                    case "KEY_QUALITY_INCREASE_BUFFER":
                        config.minDurationForQualityIncreaseMs = getInt(key);
                        break;
                    case "KEY_QUALITY_DECREASE_BUFFER":
                        config.maxDurationForQualityDecreaseMs = getInt(key);
                        break;
                    case "KEY_BANDWIDTH_ESTIMATION_FRACTION":
                        // The double is narrowed to float, which can lose precision beyond about
                        // seven significant digits.
                        config.bandwidthFraction = (float)getDoubleSafe(key);
                        break;
                    case "KEY_FRAME_ONLY_MODE_ENABLED":
                        config.keyFrameOnlyModeEnabled = getBoolean(key);
                        break;
                    case "KEY_FRAME_ONLY_MODE_SYNC_THRESHOLD":
                        // Seconds to milliseconds as above, e.g. 2 gives 2000.
                        config.keyFrameOnlyModeSyncThreshold = getInt(key) * 1000;   // msec
                        break;
                    case "KEY_FRAME_ONLY_MODE_CONSECUTIVE_DROPS":
                        config.keyFrameOnlyModeConsecutiveDrops = getInt(key);
                        break;
                    case "VIDEO_LAGGING_DELAY": {
                        int vv = getInt(key);
                        // Only non-negative values are scaled to milliseconds; a negative value is
                        // passed through unchanged, e.g. -1 stays -1 while 4 becomes 4000.
                        if ( vv >= 0 ) {
                            vv *= 1000;
                        }
                        config.videoLaggingDelay = vv;
                        break;
                    }
                    case "VIDEO_LAGGING_COUNT":
                        config.videoLaggingCount = getInt(key);
                        break;
                    case "KEY_SEGMENT_START_INDEX":
                        config.segmentStartIndex = getInt(key);
                        // Any index below 1 is replaced by 3, e.g. 0 or -2 give 3, while 1 stays
                        // 1.
                        if (config.segmentStartIndex < 1) {
                            config.segmentStartIndex = 3;
                        }
                        break;
                    case "LOW_BITRATE_BUFFER_CONFIG_THRESHOLD":
                        config.lowBitrateBufferConfigThreshold = getInt(key);
                        break;
                    case "ENABLE_LOW_BITRATE_BUFFER_CONFIG":
                        config.enableLowBitrateBufferConfig = getBoolean(key);
                        break;
                    case "MAX_BUFFER_DURATION_FOR_LOW_BITRATE":
                        config.maxBufferDurationForLowBitrate = getInt(key);
                        break;
                    case "EY_BANDWIDTH_FRACTION_ADJUST_FOR_LOW_BUFFER":
                        // Reads through getDoubleAlt directly, without the getDoubleSafe retry
                        // used for the other fraction.
                        config.bandwidthFractionAdjustForLowBuffer = (float)getDoubleAlt(key);
                        break;
                    case "PREFER_AAC":
                        config.preferAacAudio = getBoolean(key);
                        break;
                    case "MAX_AUDIO_CHANNEL_COUNT":
                        config.maxAudioChannelCount = getInt(key);
                        break;
                    case "DISABLE_ABORT_AND_SWITCH_DOWN_FOR_TIMEOUT":
                        config.disableAbortAndSwitchDownForTimeout = getBoolean(key);
                        break;
                    case "ENABLE_CODEC_WORKAROUND_FOR_ABORT_AND_SWITCH_DOWN":
                        config.enableCodecWorkaroundForAbortAndSwitchDown = getBoolean(key);
                        break;
                    case "IS_SUB_MULTI_VIEW":
                        config.isSubMultiView = getBoolean(key);
                        break;
                    case "ENABLE_ONLY_VIDEO":
                        config.enableOnlyVideo = getBoolean(key);
                        break;
                    case "ENABLE_AWS_MEDIA_ANALYTICS":
                        config.useStreamAnalytics = getBoolean(key);
                        break;
                    case "DRM_PLAYREADY_SERVER_URL":
                        config.playReadyLicenseUrl = getString(key);
                        break;
                    case "DRM_PLAYREADY_SERVER_HEADER":
                        config.playReadyHeaders = getString(key);
                        break;
                    case "DRM_PLAYREADY_CUSTOMDATA":
                        config.playReadyCustomData = getString(key);
                        break;
                    case "DRM_WIDEVINE_SERVER_URL":
                        config.widevineLicenseUrl = getString(key);
                        break;
                    case "DRM_WIDEVINE_SERVER_HEADER":
                        config.widevineHeaders = getString(key);
                        break;
                    case "DRM_WIDEVINE_CUSTOMDATA":
                        config.widevineCustomData = getString(key);
                        break;
                    case "DRM_AES_SERVER_HEADER":
                        config.aesServerHeader = getString(key);
                        break;
                    case "DRM_OFFLINE_KEY_STORAGE_NAME":
                        config.offlineKeyStorageName = getString(key);
                        break;
                    case "DRM_WIDEVINE_SECURITY_LEVEL":
                        config.widevineSecurityLevel = getString(key);
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION1":
                        // This and the next three keys take effect only when AppConfig.vendor
                        // equals the vendor constant tested here; otherwise the value is neither
                        // read nor type-checked.
                        if (AppConfig.vendor == Vendor.OKSUSU) {
                            config.customConfiguration1 = getBoolean(key);
                        }
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION2":
                        if (AppConfig.vendor == Vendor.OKSUSU) {
                            int timeOffset = getInt(key);
                            config.customConfiguration2 = timeOffset;
                            // The offset is clamped to the range -12 to 12, e.g. -20 gives -12, 15
                            // gives 12 and 5 stays 5.
                            if ( timeOffset < -12 ) {
                                config.customConfiguration2 = -12;
                            } else if ( timeOffset > 12 ) {
                                config.customConfiguration2 = 12;
                            }
                        }
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION3":
                        if (AppConfig.vendor == Vendor.OKSUSU) {
                            config.customConfiguration3 = getString(key);
                        }
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION4":
                        if (AppConfig.vendor == Vendor.OKSUSU) {
                            config.customConfiguration4 = getInt(key);
                        }
                        break;
                    case "DRM_SCHEMES_PRIORITY":
                        // The stored comma-separated string becomes a trimmed array in the order
                        // given, e.g. "a, b" gives a then b.
                        config.preferredDrms = splitList(getString(key));
                        break;
                    case "LOCAL_FILE_ENCRYPTION_KEY":
                        // Accepts any non-null value, so its type is not checked here.
                        config.localFileEncryptionKey = getObject(key);
                        break;
                    case "LOCAL_FILE_ENCRYPTION_DIRECTORY":
                        config.localFileEncryptionDirectory = getString(key);
                        break;
                    case "KEY_USE_MULTIVIEW_TIME_SYNC":
                        config.useMultiviewTimeSync = getBoolean(key);
                        break;
                    case "USE_SECURE_SCREEN":
                        config.useSecureScreen = getBoolean(key);
                        break;
                }
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("invalid class type for " + key, e);
            }
            // Runs after every key inside the loop, not once at the end, and is never called when
            // the map is empty.
            config.validate();
        }
        return config;
    }

    /**
     * Scans this class's declared fields only while the cache is empty, keeping static String
     * fields that carry ConfigKey. Field.get ignores its argument for static fields, so the empty
     * string passed below only fills the slot.
     */
    private static void collectAnnotatedKeys() throws IllegalAccessException {
        if ( annotatedKeys.size() == 0) {
            for (Field key : PlayerParams.class.getDeclaredFields()) {
                if (key.isAnnotationPresent(ConfigKey.class) && Modifier.isStatic(key.getModifiers()) && key.getType() == String.class) {
                    annotatedKeys.add((String) key.get(""));
                }
            }
        }
    }

    /**
     * Every typed getter goes through this check. A null or missing value throws
     * IllegalStateException, a class mismatch throws IllegalStateException, and an unknown type
     * code throws IllegalArgumentException. The match is on the exact boxed class with no
     * widening, so a value stored with putInt fails a TYPE_DOUBLE read.
     */
    private void checkType(String key, int type, @Nullable Object value) {
        if (value == null) {
            throw new IllegalStateException("value for key " + key + " is null");
        }

        // Starts as true; each listed case overwrites it.
        boolean err = true;

        switch (type) {
            case TYPE_BYTE:
                err = !(value instanceof Byte);
                break;
            case TYPE_BOOLEAN:
                err = !(value instanceof Boolean);
                break;
            case TYPE_CHAR:
                err = !(value instanceof Character);
                break;
            case TYPE_SHORT:
                err = !(value instanceof Short);
                break;
            case TYPE_INT:
                err = !(value instanceof Integer);
                break;
            case TYPE_LONG:
                err = !(value instanceof Long);
                break;
            case TYPE_DOUBLE:
                err = !(value instanceof Double);
                break;
            case TYPE_STRING:
                err = !(value instanceof String);
                break;
            case TYPE_BYTE_ARRAY:
                err = !(value instanceof byte[]);
                break;
            case 0:
                // any non-null value is accepted
                err = false;
                break;
            default:
                throw new IllegalArgumentException("invalid type for " + key + " " + value.getClass() );
        }

        if (err) {
            throw new IllegalStateException("value for key " + key + " is not match");
        }
    }

    @NonNull
    private String[] splitList(@Nullable String value) {
        // null and the empty string both give an empty array.
        if ( value == null ) {
            return new String[]{};
        }
        if ( !TextUtils.isEmpty(value) ) {
            try {
                // String.split drops trailing empty pieces but keeps leading and inner ones, e.g.
                // "a,,b," gives a, "", b after trimming.
                String[] sp = value.split(",");
                for ( int i = 0; i < sp.length; i++ ) {
                    sp[i] = sp[i].trim();
                }
                return sp;
            } catch (PatternSyntaxException e) {
                // continue
            }
        }

        return new String[]{};
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * A missing key and a null value both display as "(null)"; byte arrays show their elements,
     * e.g. [1, 2].
     */
    public String getDisplayValue(String key) {
        Object v = values.get(key);
        if (v == null) {
            return "(null)";
        } else if (v instanceof String) {
            return (String)v;
        } else if (v instanceof byte[]) {
            return Arrays.toString((byte[])v);
        } else {
            return v.toString();
        }
    }

    public boolean getBoolean(String key) throws IllegalStateException {
        Object v = values.get(key);
        checkType(key, TYPE_BOOLEAN, v);
        // Unboxing is safe here because checkType has already rejected null and non-Boolean
        // values.
        return (boolean) v;
    }

    public double getDouble(String key) throws IllegalStateException {
        Object v = values.get(key);
        checkType(key, TYPE_DOUBLE, v);
        return (double)v;
    }

    /**
     * Applies the same TYPE_DOUBLE check as getDouble, so it accepts and rejects the same values.
     */
    public double getDoubleAlt(String key) throws IllegalStateException {
        Object v = values.get(key);
        checkType(key, TYPE_DOUBLE, v);
        return (double)v;
    }

    public int getInt(String key) throws IllegalStateException {
        Object v = values.get(key);
        checkType(key, TYPE_INT, v);
        return (int)v;
    }

    public Object getObject(String key) {
        Object v = values.get(key);
        checkType(key, 0, v);
        return v;
    }

    @NonNull
    public PlayerOptions createConfig() {
        // Always builds into a fresh PlayerOptions, so repeated calls do not affect one another.
        // It throws if any present key of a handled name holds a value of the wrong type.
        return applyTo(new PlayerOptions());
    }

    public String getString(String key) {
        Object v = values.get(key);
        checkType(key, TYPE_STRING, v);
        return (String)v;
    }

    public Set<String> keys() {
        // Returns the HashMap's live key view, not a copy; removing from it removes entries from
        // this instance.
        return values.keySet();
    }

    /**
     * to map.
     * @return dictionary to display all keys and values.
     */
    public Map<String, Object> toMap() {
        // Builds a new map, so later puts do not change a snapshot already returned.
        Map<String, Object> ret = new HashMap<>();
        try {
            collectAnnotatedKeys();
        } catch (IllegalAccessException e) {
            // On a reflection failure, returns a single-entry placeholder map instead of any real
            // values.
            ret.put("Failed", "Failed");
            return Collections.unmodifiableMap(ret);
        }

        // values of annotated keys are masked
        for(Map.Entry<String, Object> entry : this.values.entrySet()) {
            // A key is masked only when its exact string is in the annotated list; all other
            // values, byte arrays included, go out as the same objects that are stored.
            ret.put(entry.getKey(), annotatedKeys.contains(entry.getKey()) ? "<suppressed>" : entry.getValue());
        }

        return Collections.unmodifiableMap(ret);
    }

    public void putBoolean(String key, boolean value) {
        // Overwrites any earlier value for the key, whatever its type.
        this.values.put(key, value);
    }

    public void putInt(String key, int value) {
        this.values.put(key, value);
    }

    public void putString(String key, String value) {
        // A null value is stored as given; a later getString on that key then throws
        // IllegalStateException.
        this.values.put(key, value);
    }
}
