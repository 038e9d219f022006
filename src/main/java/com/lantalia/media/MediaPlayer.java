package com.lantalia.media;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import app.drm.license.AbrSettings;
import app.drm.license.AppConfig;
import app.drm.license.Assertions;
import app.drm.license.AudioEventListener;
import app.drm.license.AudioSample;
import app.drm.license.ContextHolder;
import app.drm.license.Cue;
import app.drm.license.DebugLog;
import app.drm.license.DecoderCounters;
import app.drm.license.DecoderReuseResult;
import app.drm.license.DeviceInfo;
import app.drm.license.ErrorMapper;
import app.drm.license.Format;
import app.drm.license.IbisPlayer;
import app.drm.license.LicenseCallbacks;
import app.drm.license.MediaClock;
import app.drm.license.Metadata;
import app.drm.license.PendingSourceLoader;
import app.drm.license.PlaybackStateListener;
import app.drm.license.PlayerOptions;
import app.drm.license.SdkRegistry;
import app.drm.license.SecureSessionMode;
import app.drm.license.SessionMode;
import app.drm.license.SourceRequest;
import app.drm.license.TtmlCue;
import app.drm.license.TvingAbr;
import app.drm.license.Util;
import app.drm.license.Vendor;
import app.drm.license.VideoEventListener;
import app.drm.license.VideoFrameListener;
import app.drm.license.VideoRenderer;
import app.drm.license.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaPlayer {
    @Nullable
    private VideoRenderer videoRenderer;

    private final ExternalTimedTextSource sourceController;

    // Engine track types, in the order the tracks are reported.
    private static final int[] TRACK_TYPES = new int[]{
            2,
            1,
            3,
            5
    };

    private boolean screenOnWhilePlaying;

    private boolean playing;

    @Nullable
    private SurfaceHolder surfaceHolder;

    private final IbisPlayer engine;

    private com.lantalia.media.Cue.TrackCueFactory ttmlCueConverter = com.lantalia.media.Cue.trackFactory;

    private com.lantalia.media.Cue.SegmentCueFactory vttCueConverter = com.lantalia.media.Cue.segmentFactory;

    @Nullable
    private Context context;

    @Nullable
    private OnPreparedListener onPreparedListener;
    @Nullable
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    @Nullable
    private OnCompletionListener onCompletionListener;
    @Nullable
    private OnErrorListener onErrorListener;
    @Nullable
    private OnBufferingUpdateListener onBufferingUpdateListener;
    @Nullable
    private OnInfoListener onInfoListener;
    @Nullable
    private OnTimedTextListener onTimedTextListener;
    @Nullable
    private OnSubtitleCuesListener onSubtitleCuesListener;
    @Nullable
    private OnLicenseResponseListener onLicenseResponseListener;
    @Nullable
    private OnSeekCompleteListener onSeekCompleteListener;
    @Nullable
    private OnQoeAlertListener onQoeAlertListener;
    @Nullable
    private OnTimedMetaDataListener onTimedMetaDataListener;

    private int videoTrackCount;
    private int audioTrackCount;
    private int timedTextTrackCount;
    private int metadataTrackCount;

    /**
     * Sentinel meaning no buffering start is recorded. The same value marks an unknown duration or
     * position from the engine, so it must never be used as a real time.
     */
    private long bufferingStartTime = -9223372036854775807L;

    /**
     * Sum of all completed buffering intervals in ms since the last reset(). It is only logged.
     */
    private long accumulatedBufferingTime = 0L;

    private boolean deferSourceSet = false;

    private boolean initialized = false;
    private boolean prepared = false;

    @Nullable
    private Uri pendingUri = null;

    @Nullable
    private PendingSourceLoader pendingMediaSource = null;

    @Nullable
    private PowerManager.WakeLock wakeLock;

    /**
     * Highest video representation bitrate seen while not playing. It is filled at prepare time
     * and compared against in selectTrack for the vendor-specific adaptation rule.
     */
    private int maxBitrate;

    /**
     * Each available texture gets a new Surface, and that Surface replaces the engine's current
     * output.
     */
    private final VideoRenderer.SurfaceListener surfaceTextureListener = new VideoRenderer.SurfaceListener() {
        @Override
        public void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
            Surface surface = new Surface(surfaceTexture);
            engine.setSurface(surface);
        }
    };

    /**
     * Kept so createEngine can attach every registered wrapper to an engine it builds.
     */
    private final Set<PlayerEventForwarder> analyticsListeners = new HashSet<>();

    private ListenerForwardingRenderer playbackConfig = new ListenerForwardingRenderer();

    private AudioSample.Sink[] trackOverrides = new AudioSample.Sink[0];

    /**
     * Tracks of one engine track group plus the engine's selected index within them. The index is
     * -1 when nothing is selected or the group is absent.
     */
    private static final class TrackList {
        private final TrackInfo[] tracks;
        private final int selectedIndex;

        public TrackList(TrackInfo[] tracks, int selectedIndex) {
            this.tracks = tracks;
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * Builds TrackInfo entries for one engine track type. The engine type is translated with
     * mapRendererType, so engine type 2 yields TrackInfo type 1.
     */
    private TrackList getTrackSnapshot(int trackType) {
        int typeIndex = engine.findTrackType(trackType);
        // The media has no group of this type. An empty list keeps the flat index arithmetic in
        // callers valid, since it adds 0 to every offset.
        if (typeIndex == -1) {
            return new TrackList(new TrackInfo[0], -1);
        }

        int tracks = engine.getTrackCount(typeIndex);
        TrackInfo[] result = new TrackInfo[tracks];
        int internalTrackType = mapRendererType(trackType);
        @Nullable
        String label = sourceName;
        for (int trackGroup = 0; trackGroup < tracks; trackGroup++) {
            Format[] formats = engine.getTrackFormats(typeIndex, trackGroup);
            @Nullable RectF viewport = null;
            // Only video tracks carry the renderer viewport. Other types pass null, which
            // TrackRepresentation turns into the full unit rectangle.
            if (internalTrackType == 1 && videoRenderer != null) {
                viewport = videoRenderer.getViewport();
            }
            result[trackGroup] = createTrackInfo(internalTrackType,
                    typeIndex,
                    trackGroup,
                    formats,
                    viewport,
                    label);
        }

        // This index is relative to this group only. Callers add the counts of earlier groups to
        // get a flat index.
        int selectedIndex = engine.getSelectedTrack(typeIndex);
        return new TrackList(result, selectedIndex);
    }

    /**
     * Flat list in TRACK_TYPES order. getTrackInfo, selectTrack and the track-selection info event
     * all compute indices from this order, so changing TRACK_TYPES shifts every public track
     * index.
     */
    private TrackInfo[] collectAllTracks() {
        return new ArrayList<TrackInfo>() {{
            for (int rendererType : TRACK_TYPES) {
                TrackList tracks = getTrackSnapshot(rendererType);
                addAll(Arrays.asList(tracks.tracks));
            }
        }}.toArray(new TrackInfo[0]);
    }

    /**
     * Defaults come from PlayerConfig. The segment start index is 3 unless configured.
     */
    private PlayerParams createPlayerOptions() {
        PlayerConfig config = PlayerConfig.getInstance();
        PlayerParams params = new PlayerParams();
        params.putInt("KEY_SEGMENT_START_INDEX",
                config.getInt("player.segment.start.index", 3));

        // Extra keys are added only for this vendor build. The flag is passed only when enabled,
        // never as false.
        if (AppConfig.vendor == Vendor.OKSUSU) {
            if (config.getBoolean("CUSTOM_CONFIGURATION1", false)) {
                params.putBoolean("CUSTOM_PLAYER_CONFIGURATION1", true);
            }
            params.putString("CUSTOM_PLAYER_CONFIGURATION3",
                    config.getString("CUSTOM_CONFIGURATION2"));
            params.putInt("CUSTOM_PLAYER_CONFIGURATION2",
                    config.getInt("CUSTOM_CONFIGURATION3", 9));
        }

        return params;
    }

    static {
        // Runs once per class load, so device details appear once per process, not once per
        // player.
        Log.i("INI-MEDIA", "BUILDPROP : " + MediaPlayer.getBuildProp());
        Log.i("INI-MEDIA",
                String.format(Locale.US,
                        "PRODUCT=%s, MODEL=%s, ABI=%s, BOARD=%s, BRAND=%s, DEVICE=%s, SDK=%d, RELEASE=%s",
                        Build.PRODUCT,
                        Build.MODEL,
                        Util.abi,
                        Build.BOARD,
                        Build.BRAND,
                        Build.DEVICE,
                        Build.VERSION.SDK_INT,
                        Build.VERSION.RELEASE));
        Log.i("INI-MEDIA", "FINGER=" + Build.FINGERPRINT);
    }

    private void checkState() {
        if (engine == null) {
            throw new IllegalStateException("Player is in an invalid state.");
        }
    }

    /**
     * Keep-screen-on needs both the flag and an active playback. It only works through a
     * SurfaceHolder, so it does nothing after setSurface.
     */
    private void updateKeepScreenOn() {
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(screenOnWhilePlaying && playing);
        }
    }

    /**
     * Callback to notify when the buffer update percent of the media source
     * has been updated.
     */
    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    /**
     * Callback to notify that the end of the media source has been reached.
     */
    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    /**
     * Callback to notify that an error has been detected in the player engine.
     */
    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param mp        the <code>MediaPlayer</code> 's instance the error reported of
         * @param what      the type of error that has occurred
         * @param extra     an extra code, specific to the error.
         * @return True if the method handled the error, false if it didn't.
         * Returning false, or not having an OnErrorListener at all, will
         * cause the OnCompletionListener to be called.
         */
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * interface used for on info event.
     *
     */
    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra, @Nullable Object data);
    }

    /**
     * Callback to notify that the {@link MediaPlayer} has been prepared so that it can start
     * the playback.
     */
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    /**
     * Callback to notify that the DRM response is received.
     */
    public interface OnLicenseResponseListener {
        /**
         * Called when a DRM license response has been received.
         *
         * @param sessionId the session identifier reported with the response
         * @param response  the raw response data from the DRM server
         *                  or {@code null} if the response is not available
         */
        void onKeyResponse(int sessionId, @Nullable LicenseResponse response);

        /**
         * Snapshot handed to the listener. Headers and body are copied so later changes to the
         * engine's objects do not reach the listener.
         */
        final class LicenseResponse {
            /**
             * The http status code.
             */
            public final int statusCode;

            /**
             * The headers that received from the DRM server.
             */
            public final Map<String, List<String>> headers;

            /**
             * The raw body that received from the DRM server.
             */
            public final byte[] body;

            /**
             * Initialize with the raw HTTP response.
             *
             * @param statusCode the http status code
             * @param headers    the headers that received from the DRM server
             * @param body       the raw body that received from the DRM server
             */
            public LicenseResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
                this.statusCode = statusCode;
                // Shallow copy: the map is new but the value lists are shared. A null map throws
                // here.
                this.headers = new HashMap<>(headers);
                // The body must be non-null. clone() on a null array throws.
                this.body = body.clone();
            }
        }
    }

    /**
     * Callback to notify that a seek operation has been completed.
     */
    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnQoeAlertListener {
        void onQoeAlert(MediaPlayer mp, String message);
    }

    /**
     * Callback to notify when a timed text is available.
     */
    public interface OnTimedTextListener {
        void onTimedText(MediaPlayer mp, com.lantalia.media.SourceInfo info);
    }

    /**
     * Callback to notify subtitles to be rendered
     */
    public interface OnSubtitleCuesListener {
        void onSubtitleCues(MediaPlayer mp, com.lantalia.media.Cue[] cue);
    }

    /**
     * Callback to notify the video dimension has been changed.
     */
    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnTimedMetaDataListener {
        void onTimedMetaData(MediaPlayer mp, Id3MetadataEntry id3Metadata);
    }

    public static String getBuildProp() {
        return "2.14.0.2024-04-04T16:24.58d5960b";
    }

    /**
     * Used only for log text. Codes not listed, or not yet named, map to "undef".
     */
    private static String describeInfoCode(int code) {
        switch (code) {
            case 1:
                return "UNKNOWN";
            case 3:
                return "VIDEO_RENDERING_START";
            case 700:
                return "VIDEO_TRACK_LAGGING";
            case 701:
                return "BUFFERING_START";
            case 702:
                return "BUFFERING_END";
            case 704:
                return "MAX_BUFFER_SIZE";
            case 800:
                return "BAD_INTERLEAVING";
            case 801:
                return "NOT_SEEKABLE";
            case 802:
                return "METADATA_UPDATE";
            case 901:
                return "UNSUPPORTED_SUBTITLE";
            case 902:
                return "SUBTITLE_TIMED_OUT";
            case 100000:
                return "CUSTOM_BASE";
            case 100001:
                return "TIMEDTEXT_TRACK_CHANGED";
            case 100103:
                return "CURRENT_STREAMING_BANDWIDTH";
            case 100104:
                return "CURRENT_PLAYING_BANDWIDTH";
            case 100105:
                return "TUNNELED_VIDEO_PLAYBACK_ENABLED";
            case 100106:
                return "VIDEO_TRACK_SWITCHED";
            case 100107:
                return "TRACK_SELECTION";
            case 100108:
                return "INTERNAL_RESTART";
            case 100201:
                return "MEDIA_INFO_TIMEDTEXT_ERROR";
            case 110000:
                return "VENDOR_CUSTOM_BASE";
            case 110001:
                return "SIMPLE_MEDIA_FORMAT";
            case 1000001:
                return "BUFFER_STATUS";
            case 1000002:
                return "CURRENT_BANDWIDTH";
            case 1000010:
                return "ADAPTIVE_CURRENT_STREAM_BANDWIDTH";
            case 1000011:
                return "ADAPTIVE_CURRENT_PLAYING_BANDWIDTH";
            case 1000013:
                return "MULTI_ANGLE_AVAILABLE";
            case 1000051:
                return "SEGMENT_REWIND";
            case 1000052:
                return "SEGMENT_JUMP";
            case 1000061:
                return "AWS_MEDIA_ANALYTICS";

            default:
                break;
        }

        return "undef";
    }

    /**
     * One encoded variant of a track, such as one bitrate of a video group.
     */
    public static class TrackRepresentation implements Parcelable {
        private final int type;
        private final Format format;
        private final RectF viewport;

        TrackRepresentation(int type, Format format, @Nullable RectF viewport) {
            this.type = type;
            this.format = format;
            // A missing viewport means the whole frame, (0,0)-(1,1).
            this.viewport = viewport == null ? new RectF(0, 0, 1, 1) : viewport;
        }

        public int getBitrate() {
            // -1 means no bitrate is known. It is reported as 0 so max() comparisons ignore it.
            return format.bitrate == -1 ? 0 : format.bitrate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeParcelable(format, 0);
            dest.writeParcelable(viewport, 0);
        }

        protected TrackRepresentation(Parcel in) {
            this.type = in.readInt();
            this.format = Assertions.checkNotNull(in.readParcelable(Format.class.getClassLoader()));
            this.viewport = Assertions.checkNotNull(in.readParcelable(RectF.class.getClassLoader()));
        }

        public static final Creator<TrackRepresentation> CREATOR = new Creator<TrackRepresentation>() {
            @Override
            public TrackRepresentation createFromParcel(Parcel source) {
                return new TrackRepresentation(source);
            }

            @Override
            public TrackRepresentation[] newArray(int size) {
                return new TrackRepresentation[size];
            }
        };
    }

    public static class TrackInfo implements Parcelable {
        private static final String[] EMPTY_STRINGS = new String[0];

        private final int groupIndex;
        private final int trackIndex;
        private final int type;
        private final Format format;
        private final String mimeType;
        private final String language;
        private final TrackRepresentation[] representations;

        @Nullable
        private final String label;

        @Nullable
        private final String description;

        /**
         * Every format becomes a representation with the same type and viewport. Representation
         * order matches the formats array, which selectTrack indexes into.
         */
        private TrackInfo(int groupIndex, int trackIndex, int type, Format format, String mimeType, String language,
                          Format[] formats, @Nullable RectF viewport, @Nullable String label, @Nullable String description) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
            this.type = type;
            this.format = format;
            this.mimeType = mimeType;
            this.language = language;
            this.representations = new TrackRepresentation[formats.length];
            for (int i = 0; i < formats.length; i++) {
                Format f = formats[i];
                this.representations[i] = new TrackRepresentation(type, f, viewport);
            }
            this.label = label;
            this.description = description;
        }

        /**
         * Entry for a timed-text track from the external source. groupIndex -1 marks it as not
         * belonging to an engine group, and trackIndex holds the external index.
         */
        static TrackInfo createExternal(int groupIndex, String mediaType,
                                        String label, @Nullable String description) {
            // The id combines label and index, so label "en" at index 2 gives "ext:en:2". The
            // label also serves as the language.
            Format format = new Format.Builder()
                    .setId("ext:" + label + ":" + groupIndex)
                    .setLanguage(label)
                    .setSampleMimeType(mediaType)
                    .setSelectionFlags(1)
                    .build();
            // The label field stays null here. The display name travels in the language field.
            return new TrackInfo(
                    -1,
                    groupIndex,
                    3,
                    format,
                    mediaType,
                    label,
                    new Format[]{format},
                    null,
                    null,
                    description);
        }

        static TrackInfo create(int groupIndex, int trackIndex, int type, Format format, String mimeType, String language,
                                Format[] formats, @Nullable RectF viewport, @Nullable String label) {
            return new TrackInfo(
                    groupIndex,
                    trackIndex,
                    type,
                    format,
                    mimeType,
                    language,
                    formats,
                    viewport,
                    label,
                    null);
        }

        public String getLanguage() {
            return language;
        }

        public String getMimeType() {
            return mimeType;
        }

        public TrackRepresentation[] getRepresentations() {
            return representations;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            String typeName;
            switch (type) {
                case 2:
                    typeName = "audio";
                    break;
                case 1:
                    typeName = "video";
                    break;
                case 3:
                    typeName = "timedtext";
                    break;
                case 5:
                    typeName = "metadata";
                    break;
                case 0:
                    typeName = "unknown";
                    break;
                default:
                    typeName = "unknown(" + type + ")";
            }
            return "TrackInfo(type=" + typeName + ", mime=" + mimeType + ", lang=" + language + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor exactly. mimeType, language,
            // format and representations are read back with checkNotNull.
            dest.writeInt(this.groupIndex);
            dest.writeInt(this.trackIndex);
            dest.writeInt(this.type);
            dest.writeParcelable(this.format, 0);
            dest.writeString(this.mimeType);
            dest.writeString(this.language);
            dest.writeTypedArray(this.representations, flags);
            dest.writeString(this.label);
            dest.writeString(this.description);
        }

        protected TrackInfo(Parcel in) {
            this.groupIndex = in.readInt();
            this.trackIndex = in.readInt();
            this.type = in.readInt();
            this.format = Assertions.checkNotNull(in.readParcelable(Format.class.getClassLoader()));
            this.mimeType = Assertions.checkNotNull(in.readString());
            this.language = Assertions.checkNotNull(in.readString());
            this.representations = Assertions.checkNotNull(in.createTypedArray(TrackRepresentation.CREATOR));
            this.label = in.readString();
            this.description = in.readString();
        }

        public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
            @Override
            public TrackInfo createFromParcel(Parcel source) {
                return new TrackInfo(source);
            }

            @Override
            public TrackInfo[] newArray(int size) {
                return new TrackInfo[size];
            }
        };
    }

    @Nullable
    private String sourceName;

    /**
     * Chooses the highest-bitrate format as the track's representative. With bitrates 800k, 2M, 2M
     * the first 2M format wins, because ties keep the earlier one.
     */
    public static TrackInfo createTrackInfo(int type, int gIndex, int tIndex,
                                            Format[] formats, @Nullable RectF viewport,
                                            @Nullable String sourceName) {
        Format format = null;
        for (Format f : formats) {
            if (format == null) {
                format = f;
            } else if (f.bitrate > format.bitrate) {
                format = f;
            }
        }
        // An empty formats array leaves format null. The mime type becomes "" and the language
        // "und".
        @Nullable String mimeType = format == null ? null : format.mimeType;
        if (mimeType == null) {
            mimeType = "";
        }
        @Nullable String language = format == null ? null : format.language;
        if (language == null) {
            language = "und";
        }

        return TrackInfo.create(gIndex,
                tIndex,
                type,
                format,
                mimeType,
                language,
                formats,
                viewport,
                sourceName);
    }

    /**
     * All player events are delivered on the playback looper, so every listener runs on that
     * thread, not the caller's.
     */
    private class EventHandler extends Handler {
        private final MediaPlayer owner;

        public EventHandler(MediaPlayer player, Looper looper) {
            super(looper);
            this.owner = player;
        }

        /**
         * When the error listener returns true, completion is not reported. Either way the player
         * is marked not playing and the wake lock is released.
         */
        private void reportError(int what, int extra) {
            Logger2.logDebug("MediaPlayer", "Error (" + what + "," + extra + "," + Integer.toHexString(extra) + ")");

            boolean handled = false;
            if (onErrorListener != null) {
                handled = onErrorListener.onError(owner, what, extra);
            }

            // An unhandled error ends the playback
            if (onCompletionListener != null && !handled) {
                onCompletionListener.onCompletion(owner);
            }

            updatePlayingState(false);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Logger2.logVerbose("MediaPlayer", "MEDIA_PREPARED event");
                    // The source name must be read before getTrackInfo, because each TrackInfo
                    // takes it as its label.
                    sourceName = engine.getMimeType();

                    TrackInfo[] tracks = getTrackInfo();

                    // Counters are rebuilt from scratch on every prepare event, so a second
                    // prepare does not add to the old counts.
                    videoTrackCount =
                            audioTrackCount =
                                    timedTextTrackCount =
                                            metadataTrackCount = 0;
                    maxBitrate = 0;
                    for (int i = 0, vIndex = 0; i < tracks.length; ++i) {
                        TrackInfo info = tracks[i];

                        int type = info.type;
                        videoTrackCount += type == 1 ? 1 : 0;
                        audioTrackCount += type == 2 ? 1 : 0;
                        timedTextTrackCount += type == 3 ? 1 : 0;
                        metadataTrackCount += type == 5 ? 1 : 0;

                        if (type == 1) {
                            // The prepare-time bitrate ceiling is only recorded while not playing.
                            // It spans every representation of every video track.
                            if (!isPlaying()) {
                                for (TrackRepresentation repre : info.representations) {
                                    maxBitrate = Math.max(maxBitrate, repre.getBitrate());
                                }
                            }
                            // vIndex counts only video tracks, while i is the flat index across
                            // all tracks. The renderer gets both.
                            if (videoRenderer != null) {
                                videoRenderer.onTrackPrepared(vIndex, i);
                                ++vIndex;
                            }
                        }
                    }

                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(owner);
                    }

                    // The flag is set after onPrepared returns. During that callback, prepared is
                    // still false, so track-selection info events are not yet suppressed.
                    prepared = true;
                    break;
                }

                case 2:
                    Logger2.logVerbose("MediaPlayer", "MEDIA_PLAYBACK_COMPLETE event");
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(owner);
                    }
                    updatePlayingState(false);
                    break;

                case 3:
                    Logger2.logVerbose("MediaPlayer", "MEDIA_BUFFERING_UPDATE event, " + msg.arg1);
                    if (onBufferingUpdateListener != null) {
                        onBufferingUpdateListener.onBufferingUpdate(owner, msg.arg1);
                    }
                    break;

                case 4:
                    Logger2.logVerbose("MediaPlayer", "MEDIA_SEEK_COMPLETE event");
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete(owner);
                    }
                    break;

                case 5:
                    Logger2.logVerbose("MediaPlayer", "MEDIA_SET_VIDEO_SIZE event, " + msg.arg1 + ", " + msg.arg2);
                    {
                        int width = msg.arg1;
                        int height = msg.arg2;

                        if (videoRenderer != null) {
                            videoRenderer.setVideoSize(width, height);

                            // correct the video size that rendered
                            width = videoRenderer.getWidth();
                            height = videoRenderer.getHeight();
                        }
                        if (onVideoSizeChangedListener != null) {
                            onVideoSizeChangedListener.onVideoSizeChanged(owner, width, height);
                        }
                    }
                    break;

                // After an error, the external timed-text source is released as well as the error
                // being reported.
                case 100:
                    reportError(msg.arg1, msg.arg2);
                    sourceController.release();
                    break;

                case 99: {
                    Logger2.logVerbose("MediaPlayer", "MEDIA_TIMED_TEXT event");

                    if (onTimedTextListener == null) {
                        break;
                    }

                    com.lantalia.media.SourceInfo sourceInfo = null;
                    if (msg.obj instanceof com.lantalia.media.SourceInfo) {
                        sourceInfo = (com.lantalia.media.SourceInfo) msg.obj;
                    } else if (msg.obj instanceof List<?>) {
                        List<Cue> cues = (List<Cue>) msg.obj;
                        if (!cues.isEmpty()) {
                            for (int i = 0; i < cues.size(); i++) {
                                Cue cue = cues.get(i);
                                if (sourceInfo != null) {
                                    onTimedTextListener.onTimedText(owner, sourceInfo);
                                }
                                sourceInfo = new com.lantalia.media.SourceInfo(cue);
                            }
                        } else {
                            sourceInfo = new com.lantalia.media.SourceInfo("");
                        }
                    }
                    if (sourceInfo == null) {
                        Logger2.logFatal("MediaPlayer", "Illegal object type for the timed text: " + msg.obj.getClass().getSimpleName());
                        break;
                    }

                    Logger2.logVerbose("MediaPlayer", "onTimedText(@" + sourceInfo.getOffsetValue() + " [" + sourceInfo.getUri() + "])");

                    onTimedTextListener.onTimedText(owner, sourceInfo);
                }
                break;

                case 98: {
                    Logger2.logVerbose("MediaPlayer", "MEDIA_TIMED_TEXT_CUES event");

                    if (onSubtitleCuesListener == null) {
                        break;
                    }

                    List<?> rawCues = (List<?>) msg.obj;
                    int i;

                    com.lantalia.media.Cue[] cuesList = new com.lantalia.media.Cue[rawCues.size()];
                    for (i = 0; i < rawCues.size(); i++) {
                        Object item = rawCues.get(i);
                        if (item instanceof Cue) {
                            cuesList[i] = vttCueConverter.create((Cue) item);
                        } else if (item instanceof TtmlCue) {
                            cuesList[i] = ttmlCueConverter.create((TtmlCue) item);
                        } else if (item == null) {
                            cuesList[i] = new com.lantalia.media.Cue();
                        } else {
                            DebugLog.warn("MediaPlayer", "invalid cue format " + item);
                        }
                    }

                    if (cuesList.length > 0) {
                        for (com.lantalia.media.Cue subtitleCue : cuesList) {
                            String lang = subtitleCue.getLabel() != null ? ("vtt:" + subtitleCue.getLabel()) : (subtitleCue.getLanguage() != null ? ("ttml:" + subtitleCue.getLanguage()) : "null");
                            Logger2.logVerbose("MediaPlayer", "onTimedTextCues(" + subtitleCue.getText() + ") [" + lang + "]");
                        }
                    } else {
                        Logger2.logVerbose("MediaPlayer", "onTimedTextCues() [null]");
                    }

                    onSubtitleCuesListener.onSubtitleCues(owner, cuesList);
                }
                break;

                // Generic info event: arg1 is the info code and arg2 its extra. obj can be
                // replaced below before reaching the listener.
                case 200: {
                    @Nullable String text = "";
                    boolean handled = false;
                    int what = msg.arg1;
                    int extra = msg.arg2;
                    Object data = msg.obj;
                    switch (what) {
                        case 701:
                            // Only the first buffering start is kept. Repeated starts without an
                            // end do not reset the timer.
                            if (bufferingStartTime == -9223372036854775807L) {
                                bufferingStartTime = SystemClock.elapsedRealtime();
                            }
                            break;
                        case 702:
                            // For example, a 1500 ms stall logs " for 1.5". The running total
                            // grows by 1500.
                            if (bufferingStartTime != -9223372036854775807L) {
                                long elapsed = SystemClock.elapsedRealtime() - bufferingStartTime;
                                accumulatedBufferingTime += elapsed;
                                text = " for " + (elapsed / 1000f) + " accumulated " + (accumulatedBufferingTime / 1000f);
                            } else {
                                text = " start time not set";
                            }
                            // Always cleared, so the next start begins a new interval.
                            bufferingStartTime = -9223372036854775807L;
                            break;
                        case 100106:
                            if (videoRenderer != null) {
                                videoRenderer.onTrackSwitched();
                            }
                            break;

                        case 100107:
                            // Track-selection info reaches the listener only before preparation
                            // completes. Afterwards it is marked handled and only logged.
                            handled = MediaPlayer.this.prepared;
                            List<Integer> selectedTracks = new ArrayList<>();
                            int trackOffset = 0;
                            // Builds flat indices in getTrackInfo order. With 2 video tracks and
                            // audio selected at 1, the audio entry is 1 + 2 = 3. The listener
                            // receives these as an int[] in place of obj.
                            for (int trackType : TRACK_TYPES) {
                                TrackList tracks = getTrackSnapshot(trackType);
                                if (tracks.selectedIndex != -1) {
                                    selectedTracks.add(tracks.selectedIndex + trackOffset);
                                }
                                trackOffset += tracks.tracks.length;
                            }
                            int[] selectedTracksArray = new int[selectedTracks.size()];
                            for (int i = 0; i < selectedTracks.size(); i++) {
                                selectedTracksArray[i] = selectedTracks.get(i);
                            }
                            data = selectedTracksArray;
                            text = Arrays.toString(selectedTracksArray);
                            break;
                    }
                    // Every info event, buffering start and end included, is withheld from the
                    // listener while the engine is buffering or seeking. Buffering time is still
                    // accounted above.
                    if (engine.isBuffering() || engine.isSeeking()) {
                        handled = true;
                    }
                    Logger2.logVerbose("MediaPlayer", "Info" + (handled ? "-" : " ") + "(" + what + " " + describeInfoCode(what) + "," + extra + ")" + text);
                    if (onInfoListener != null && !handled) {
                        onInfoListener.onInfo(owner, what, extra, data);
                    }
                    break;
                }

                case 400:
                    Logger2.logVerbose("MediaPlayer", "MEDIA_META_DATA event");
                    if (onTimedMetaDataListener == null) {
                        break;
                    }
                    Metadata meta = (Metadata) msg.obj;
                    for (int i = 0; i < meta.count(); i++) {
                        Metadata.SerializableData entry = meta.get(i);
                        DebugLog.log("MediaPlayer", "onMetadata: entry: " + entry);
                        // Only entries that convert to an Id3MetadataEntry are delivered, one
                        // callback per entry.
                        Id3MetadataEntry id3Meta = Id3MetadataEntry.fromId3Frame(entry);
                        if (id3Meta != null) {
                            Logger2.logError("MediaPlayer", "onTimedMetaDataAvailable([" + Arrays.toString(id3Meta.getData()) + "])");
                            onTimedMetaDataListener.onTimedMetaData(owner, id3Meta);
                        }
                    }
                    break;

                case 0:
                    break;

                case 202: {
                    Logger2.logVerbose("MediaPlayer", "MEDIA_LICENSE_RESPONSE event");
                    if (onLicenseResponseListener == null) {
                        break;
                    }
                    // arg2 carries the session id. Any payload that is not a raw response is
                    // logged and dropped, so the listener is not called with null from here.
                    if (msg.obj instanceof LicenseCallbacks.RawResponse) {
                        LicenseCallbacks.RawResponse resp =
                                (LicenseCallbacks.RawResponse) msg.obj;
                        OnLicenseResponseListener.LicenseResponse copy =
                                new OnLicenseResponseListener.LicenseResponse(resp.statusCode, resp.headers, resp.body);
                        onLicenseResponseListener.onKeyResponse(msg.arg2, copy);
                    } else {
                        Logger2.logVerbose("MediaPlayer", "key response is null or not valid");
                    }
                    break;
                }
                case 300: {
                    Logger2.logVerbose("MediaPlayer", "MEDIA_QOE_ALERT event");
                    // Only String payloads are forwarded.
                    if (onQoeAlertListener != null && msg.obj instanceof String) {
                        onQoeAlertListener.onQoeAlert(owner, (String) msg.obj);
                    }
                    break;
                }
                default:
                    Logger2.logDebug("MediaPlayer", "Unknown message type " + msg.what);
            }
        }
    }

    // Maps an engine track type to the track type reported by TrackInfo.
    private static int mapRendererType(int trackType) {
        // Engine types 0 and 2 both become TrackInfo type 1 (video), and engine type 1 becomes 2
        // (audio). Timed text and metadata keep their numbers.
        switch (trackType) {
            case 0:
            case 2:
                return 1;
            case 1:
                return 2;
            case 3:
                return 3;
            case 5:
                return 5;
        }

        // Anything else is reported as type 0, shown as "unknown".
        return 0;
    }

    /**
     * Opens a resolved source. The renderer is created only while the player is not initialized.
     */
    private void openSource(SourceRequest source, int pos, PlayerOptions options) {
        Assertions.checkNotNull(context);
        if (!initialized) {
            this.videoRenderer = new VideoRenderer(context, source, surfaceTextureListener, options);
        }
        // An info event with code 1000013 is queued on the handler before the engine receives the
        // data source.
        sendMessage(200, 1000013);
        engine.setDataSource(context, source.uri.toString(), source.headers);
        engine.prepare(pos);
    }

    /**
     * Callback of the pending source loader. A resolved source is opened at the requested
     * position. Otherwise the exception must be non-null and is mapped to an error code pair.
     */
    private void handlePrepareError(int pos, PlayerOptions options, SourceRequest source, Exception e) {
        if (source != null) {
            openSource(source, pos, options);
        } else {
            Assertions.checkNotNull(e);
            ErrorMapper.ErrorInfo errorInfo = ErrorMapper.map(e);
            eventHandler.reportError(errorInfo.code, errorInfo.extra);
        }
    }

    /**
     * Logs "mp@<hash>.method(args)". A single argument is printed as is, so null prints "null".
     */
    private void logCall(String method, Object... args) {
        String text;
        if (args.length == 0) {
            text = "";
        } else if (args.length == 1) {
            text = "" + args[0];
        } else {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (Object o : args) {
                if (first) {
                    first = false;
                } else {
                    sb.append(", ");
                }
                sb.append(o);
            }
            text = sb.toString();
        }
        DebugLog.log("MediaPlayer",
                "mp@" + Integer.toHexString(hashCode()) + "." + method + "(" + text + ")");
    }

    /**
     * Single place that moves the wake lock, the playing flag and keep-screen-on together.
     */
    private void updatePlayingState(boolean isPlaying) {
        if (wakeLock != null) {
            // The isHeld checks keep at most one acquire outstanding, so one release frees it even
            // though the lock counts references.
            if (isPlaying && !wakeLock.isHeld()) {
                wakeLock.acquire();
            } else if (!isPlaying && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        playing = isPlaying;
        updateKeepScreenOn();
    }

    /**
     * The engine posts its events to eventHandler, which therefore must exist before this runs.
     */
    private IbisPlayer createEngine() {
        IbisPlayer engine = new IbisPlayer(eventHandler);

        engine.setVideoListener(new VideoFrameListener() {
            @Override
            public void onVideoSizeChanged(int width, int height,
                                           int unappliedRotationDegrees,
                                           float pixelWidthHeightRatio) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });
        engine.setAudioListener(new AudioEventListener() {
            @Override
            public void onAudioEnabled(DecoderCounters counters) {

            }

            @Override
            public void onAudioInputFormatChanged(Format format,
                                                  @Nullable DecoderReuseResult decoderReuseEvaluation) {

            }

            @Override
            public void onAudioDisabled(DecoderCounters counters) {

            }

            @Override
            public void onAudioDecoderInitialized(String decoderName,
                                                  long initializedTimestampMs,
                                                  long initializationDurationMs) {

            }

            @Override
            public void onAudioSinkUnderrun(int bufferSize,
                                            long bufferSizeMs,
                                            long elapsedSinceLastFeedMs) {

            }
        });
        engine.setSessionListener(new PlaybackStateListener() {
            @Override
            public void onPlaybackStateChanged(int state) {

            }

            @Override
            public void onPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onVolumeChanged(float volume) {

            }
        });
        engine.setPlayerListener(new VideoEventListener() {
            @Override
            public void onVideoEnabled(DecoderCounters counters) {
            }

            @Override
            public void onVideoDecoderInitialized(String decoderName,
                                                  long initializedTimestampMs,
                                                  long initializationDurationMs) {
            }

            @Override
            public void onVideoInputFormatChanged(Format format,
                                                  @Nullable DecoderReuseResult decoderReuseEvaluation) {
            }

            @Override
            public void onDroppedFrames(int count) {
            }

            @Override
            public void onVideoDisabled() {

            }

            @Override
            public void onVideoDecoderReleased(DecoderCounters counters) {

            }

            @Override
            public void onVideoFrameProcessed(int index, long renderedTimeStampMs) {

            }

            @Override
            public void onFirstFrameRendered() {

            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {

            }
            
            @Override
            public void onRenderedOutput(Object surface, long renderedTimeMs) {

            }
        });

        for (PlayerEventForwarder eventForwarder : analyticsListeners) {
            engine.addListener(eventForwarder);
        }

        return engine;
    }

    /**
     * the event handler to receive callbacks,
     * running on the playback looper
     */
    private final EventHandler eventHandler;

    /**
     * Default constructor.
     * <p>When done with the MediaPlayer, you should call {@link #release()} to
     * free the resources.
     * </p>
     */
    public MediaPlayer() {
        logCall("new");

        // The handler must be created before createEngine, which passes it to the engine.
        eventHandler = new EventHandler(this, Util.getPlaybackLooper());
        maxBitrate = 0;

        this.sourceController = new ExternalTimedTextSource(this);

        this.wakeLock = null;
        this.engine = createEngine();
    }

    /**
     * Sets {@link SurfaceHolder} to use for displaying the video portion of the media.
     *
     * @param holder The {@link SurfaceHolder} to use for the output of video data,
     *               or {@code null}.
     */
    public void setDisplay(@Nullable SurfaceHolder holder) {
        logCall("setDisplay", holder);
        checkState();
        this.surfaceHolder = holder;
        engine.setDisplay(holder);
        updateKeepScreenOn();
    }

    /**
     * Sets the media clock to be used for playback.
     *
     * @param clock The clock to be used for playback.
     */
    public void setMediaClock(Object clock) {
        logCall("setMediaClock", clock);
        checkState();
        this.engine.setMediaClock((MediaClock) clock);
    }

    /**
     * Sets the current position as specified instance.
     *
     * @param mediaTime The instance represents a media timeline.
     */
    public void setMediaTime(Object mediaTime) {
        logCall("setMediaTime", mediaTime);
        checkState();
        this.engine.setMultiview(mediaTime);
    }

    /**
     * Register a callback to be invoked when the buffering packet of the media
     * has been updated.
     *
     * @param listener the callback that will be run
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    /**
     * Register a callback to be invoked when the end of a media source
     * has been reached during playback.
     *
     * @param listener the callback that will be run
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /**
     * Register a callback to be invoked when an error occurs during
     * playback or setup.  If no listener is specified, or if the listener
     * returned false, the completion callback will be invoked.
     *
     * @param listener the callback that will be run
     */
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /**
     * Register a callback to be invoked when an info/warning is available, see
     * also {@link OnInfoListener}.
     *
     * @param listener the callback that will be run
     */
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    /**
     * Register a callback to be invoked when DRM response is retrieved from the message.
     *
     * @param listener the callback that will be run
     */
    public void setOnLicenseResponseListener(OnLicenseResponseListener listener) {
        this.onLicenseResponseListener = listener;
    }

    /**
     * Register a callback to be invoked when the media source is ready
     * for playback.
     *
     * @param listener the callback that will be run
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * Register a callback to be invoked when a QOE alert is reported in this player.
     *
     * @param listener the callback that will be run
     */
    public void setOnQoeAlertListener(OnQoeAlertListener listener) {
        this.onQoeAlertListener = listener;
    }

    /**
     * Registers a callback to be invoked when a seek operation has been completed.
     *
     * @param listener the callback that will be run
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    /**
     * Register a callback to be invoked when a logical unit of an embedded timed object has been parsed.
     *
     * @param listener the callback that will be run
     */
    public void setOnTimedMetaDataListener(OnTimedMetaDataListener listener) {
        this.onTimedMetaDataListener = listener;
    }

    /**
     * <p>Register a callback to be invoked when a timed text is available
     * from the media source.</p>
     *
     * @param listener The callback that will be run
     */
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        this.onTimedTextListener = listener;
    }

    /**
     * Register a callback to be invoked when the video size is
     * known or changed.
     *
     * @param listener the callback that will be run
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    /**
     * Control whether we should use the attached SurfaceHolder to keep the
     * screen on while video playback is occurring.
     *
     * @param screenOn Supply true to keep the screen on, false to allow it
     *                 to turn off.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
        logCall("setScreenOnWhilePlaying", screenOn);
        if (screenOnWhilePlaying != screenOn) {
            screenOnWhilePlaying = screenOn;
            updateKeepScreenOn();
        }
    }

    /**
     * Returns the buffered position of this MediaPlayer.
     *
     * @return the buffered position in msec, or 0 if there is no engine.
     */
    public int getBufferedPosition() {
        if (engine != null) {
            return (int) engine.getBufferedPosition();
        }
        return 0;
    }

    /**
     * <p>Sets the {@link Surface} to be used as the sink for the video portion of
     * the media. This is similar to {@link #setDisplay(SurfaceHolder)}, but
     * does not support {@link #setScreenOnWhilePlaying(boolean)}.</p>
     *
     * @param surface the {@link Surface} to use for video output.
     */
    public void setSurface(@Nullable Surface surface) {
        logCall("setSurface", surface);
        checkState();
        // Dropping the holder turns off keep-screen-on handling for this output.
        surfaceHolder = null;
        engine.setSurface(surface);
    }

    /**
     * Retrieve the total time of the media source.
     *
     * @return the total time measured in msec. -1 if no duration available(ex. live streaming).
     */
    public int getDuration() {
        if (engine != null) {
            long duration = engine.getDuration();
            // An unknown duration, such as a live stream, is reported as -1.
            if (duration != -9223372036854775807L) {
                // The cast keeps the low 32 bits, so durations above Integer.MAX_VALUE ms (about
                // 24.8 days) wrap.
                return (int) duration;
            }
        }
        return -1;
    }

    /**
     * Sets the volume of this player to a specified value.
     *
     * @param volume the volume to be applied.
     *               This value will be ignored if there is no engine.
     */
    public void setVolume(float volume) {
        logCall("setVolume", volume);
        if (engine != null) {
            engine.setVolume(volume);
        }
    }

    /**
     * Retrieve the current position as the position consumed by playback in msec.
     *
     * @return the current position measured in msec.
     */
    public int getCurrentPosition() throws IllegalStateException {
        long position = engine.getCurrentPosition();
        // An unknown position reads as 0, not as the sentinel.
        if (position == -9223372036854775807L) {
            position = 0;
        }
        return (int) position;
    }

    /**
     * Start or resume playing media source attached. If it was not
     * playing, media playback will start from the current position.
     *
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public void start() throws IllegalStateException {
        logCall("start");

        checkState();
        // The wake lock and screen flag are set before the engine starts.
        updatePlayingState(true);
        this.engine.start();
    }

    /**
     * Gets the media clock of the engine.
     *
     * @return The media clock of the engine.
     */
    public Object getMediaClock() {
        checkState();
        return this.engine.getMediaClock();
    }

    /**
     * Gets the media time of the engine.
     *
     * @return The media time of the engine.
     */
    public Object getMediaTime() {
        checkState();
        return this.engine.getMultiviewSyncInfo();
    }

    /**
     * Return the track information of media source attached.
     *
     * @return The array of track information.
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public TrackInfo[] getTrackInfo() throws IllegalStateException {
        checkState();

        // Engine tracks come first, then external timed-text tracks. selectTrack uses the same
        // layout, so an index past the engine tracks addresses an external one.
        TrackInfo[] infos = collectAllTracks();
        List<TrackInfo> result = new ArrayList<>(Arrays.asList(infos));
        List<TrackInfo> externals = sourceController.getTrackInfos();
        List<TrackInfo> all = new ArrayList<>();
        all.addAll(result);
        all.addAll(externals);
        return all.toArray(new TrackInfo[0]);
    }

    /**
     * Get the currently configured width of frames.
     *
     * @return the width of frames in int. zero if there is no engine
     */
    public int getVideoWidth() {
        if (engine != null) {
            return engine.getDisplayWidth();
        }
        return 0;
    }

    /**
     * Get the currently configured height of frames.
     *
     * @return the height of frames in int. zero if there is no engine
     */
    public int getVideoHeight() {
        if (engine != null) {
            return engine.getVideoHeight();
        }
        return 0;
    }

    /**
     * Get the state of current player instance.
     *
     * @return true if it is playing media.
     */
    public boolean isPlaying() throws IllegalStateException {
        return engine.isPlaying();
    }

    /**
     * Get the current state of buffering media data.
     *
     * @return true if it is buffering data.
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public boolean isLoading() {
        checkState();
        return this.engine.isLoading();
    }

    /**
     * Pauses playback.
     *
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public void pause() throws IllegalStateException {
        logCall("pause");

        checkState();
        updatePlayingState(false);
        this.engine.pause();
    }

    /**
     * Prepare to play media source. You must call this method before
     * {@link #start()} call.
     *
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public void prepare() throws IllegalStateException {
        // -1 is passed as the start position.
        prepareAsyncAt(-1);
    }

    /**
     * Prepare to play at specified movie time. This method will not block.
     *
     * @param pos the start position on media source
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public void prepareAsyncAt(int pos) throws IllegalStateException {
        PlayerParams parameters = createPlayerOptions();
        prepareAsync(pos, parameters);
    }

    /**
     * Prepare to play at specified movie time by using custom parameters.
     *
     * @param pos the start position on media source
     * @param params the custom parameters for this media
     * @throws  IllegalStateException if it is called in an invalid state
     */
    public void prepareAsync(int pos, PlayerParams params) throws IllegalStateException {
        logCall("prepareAsync", pos, params.toMap());

        checkState();
        Assertions.checkNotNull(params);

        // A data source must be set before preparing, since setDataSource is what stores the
        // context.
        if (context == null) {
            throw new IllegalStateException("Context must be set before.");
        }

        // For this vendor the renderer gets a dedicated ABR as load, sample and track-selection
        // listener. Its limits come from its own createConfig() result, and -1 means no limit.
        if (AppConfig.vendor == Vendor.TVING) {
            PlayerOptions options = params.createConfig();
            int minBitrate = options.minBitrate != -1 ? options.minBitrate : -1;
            int maxBitrate = options.maxBitrate != -1 ? options.maxBitrate : -1;
            TvingAbr abr = new TvingAbr(
                    new TvingAbr.Config(true),
                    new AbrSettings(
                            20000L, 1.0, -0.25, 0.5, false
                    ),
                    true,
                    options.bufferSegments,
                    minBitrate,
                    maxBitrate,
                    options.startPositionMs,
                    options.endPositionMs,
                    25000L,
                    options.bufferingEnabled,
                    !options.abrDisabled,
                    3);
            playbackConfig.setLoadListener(abr);
            playbackConfig.setSampleListener(abr);
            playbackConfig.setTrackSelector(abr);
        }

        // A fresh options object goes to the engine, separate from the one given to the ABR above.
        PlayerOptions options = params.createConfig();

        // configure must run before sourceController.initialize, which reads
        // engine.getOptions().
        engine.setOptions(options, params);
        playbackConfig.setConfig(options);
        engine.setDrmPlugin(playbackConfig);
        engine.setAudioProcessors(trackOverrides);
        SessionMode.Factory sessionFactory = options.secureSession
                ? new SecureSessionMode.Factory()
                : SessionMode.Factory.DEFAULT;
        engine.setRequestType(sessionFactory);

        // The external timed-text source shares the playback looper and the session factory chosen
        // above.
        sourceController.initialize(context, Util.getPlaybackLooper(), engine.getOptions(), DeviceInfo.forContext(context), sessionFactory);

        // A loader still pending from an earlier prepare is cancelled, so its callback cannot open
        // an outdated source.
        if (pendingMediaSource != null) {
            pendingMediaSource.cancel();
            pendingMediaSource = null;
        }

        // Deferred path: the URI is resolved first, and handlePrepareError opens the result at
        // pos. The prepared flag is not reset on this path.
        if (deferSourceSet && pendingUri != null) {
            pendingMediaSource = new PendingSourceLoader(context,
                    sessionFactory,
                    (s, ex) -> handlePrepareError(pos, options, s, ex));
            pendingMediaSource.load(pendingUri, options);
        } else {
            // The flag is cleared before preparing so that track-selection info events reach the
            // listener until the new prepare event arrives.
            prepared = false;
            engine.prepare(pos);
        }
    }

    /**
     * Adds the specified {@link EventListener}.
     *
     * @param listener The listener to be added.
     */
    public void addAnalyticsListener(EventListener listener) {
        logCall("addAnalyticsListener", listener);
        PlayerEventForwarder wrapper = new PlayerEventForwarder(listener);
        // The listener is also attached to the current engine right away. Each call adds a new
        // wrapper, so adding the same listener twice forwards events twice.
        analyticsListeners.add(wrapper);
        engine.addListener(wrapper);
    }

    /**
     * Releases engine resources
     *
     * It is important to call this method once the instance of MediaPlayer is no longer
     * used to allow the IbisPlayer free up resources.
     */
    public void release() {
        logCall("release");

        // The external source is released and stopped before the engine.
        sourceController.release();
        sourceController.onStop();

        if (engine != null) {
            engine.release();
        }

        if (pendingMediaSource != null) {
            pendingMediaSource.cancel();
            pendingMediaSource = null;
        }

        // Releases the wake lock and clears keep-screen-on even when the engine was already gone.
        updatePlayingState(false);
        updateKeepScreenOn();
        maxBitrate = 0;
    }

    /**
     * Resets the MediaPlayer to its uninitialized state. After calling
     * this method, you will have to initialize it again by setting the
     * data source and calling prepare().
     */
    public void reset() {
        logCall("reset");

        if (engine != null) {
            engine.reset();
        }
        updatePlayingState(false);
        sourceController.release();
        maxBitrate =
                0;
        sourceName =
                null;

        metadataTrackCount = timedTextTrackCount = audioTrackCount = videoTrackCount = 0;

        // New renderer config and empty sample sinks, so vendor ABR listeners from the last
        // prepare do not carry over.
        this.playbackConfig = new ListenerForwardingRenderer();
        this.trackOverrides = new AudioSample.Sink[0];
        this.deferSourceSet =
                false;
        this.initialized =
                false;
        this.bufferingStartTime = -9223372036854775807L;
        this.accumulatedBufferingTime =
                0;
        this.prepared = false;

        if (pendingMediaSource != null) {
            pendingMediaSource.cancel();
            pendingMediaSource = null;
        }

        if (videoRenderer != null) {
            videoRenderer = null;
        }

        // Drops every queued event, so nothing from the previous source reaches listeners after
        // reset.
        eventHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Seeks to specified time position.
     * <p>
     * When the duration is known, the position is clipped to the range from 0 to
     * the duration retrieved by {@link #getDuration()}.
     *
     * @param msec the offset in milliseconds from the start to seek to
     * @throws IllegalStateException if it is called in an invalid state
     */
    public void seekTo(int msec) throws IllegalStateException {
        logCall("seekTo", msec);
        checkState();

        long position;
        // With a known duration the target is clamped: for a 60000 ms item, 75000 becomes 60000
        // and -10 becomes 0. An unknown duration passes msec through unchanged, negatives
        // included.
        if (engine.getDuration() != -9223372036854775807L) {
            position = Math.min(Math.max(0, msec), getDuration());
        } else {
            position = msec;
        }
        engine.seekTo(position, false);
        // The external timed-text source is told about the seek after the engine call.
        sourceController.onSeek();
    }

    private void sendMessage(int what, int arg1) {
        postMessage(what, arg1, 0, null);
    }

    private void postMessage(int what, int arg1, int arg2, @Nullable Object obj) {
        Message msg = eventHandler.obtainMessage(what, arg1, arg2, obj);
        eventHandler.sendMessage(msg);
    }

    /**
     * Package-level entry that queues an event on the playback handler. Listeners see it on that
     * looper, not on the caller's thread.
     */
    void postEvent(int what, int arg1, int arg2, @Nullable Object obj) {
        postMessage(what, arg1, arg2, obj);
    }

    /**
     * Selects the corresponding track at the given track index.
     * <p>
     * The format of the specified track must be one from the {@link #getTrackInfo()} results.
     *
     * @param index                the index of the track to be selected.
     * @param tracksToBeConfigured the indices of representations to be configured.
     *                             If the supplied value is null, all representations are selectable.
     * @param disableAdaptation    whether adaptation is disabled for the selection
     * @throws IllegalStateException    if it is called in an invalid state.
     * @throws IllegalArgumentException if the specified index of track is not available.
     */
    public void selectTrack(final int index,
                            @Nullable int[] tracksToBeConfigured,
                            boolean disableAdaptation) throws IllegalStateException {
        logCall("selectTrack", index, Arrays.toString(tracksToBeConfigured), disableAdaptation);

        checkState();

        // Index layout matches getTrackInfo: engine tracks first, then external ones.
        TrackInfo[] array = collectAllTracks();
        List<TrackInfo> externalTracks = sourceController.getTrackInfos();

        // Valid indices are 0 to (engine tracks + external tracks - 1). With 5 engine and 2
        // external tracks, 0-6 are accepted.
        if (index >= array.length && (index - array.length) >= externalTracks.size() || index < 0) {
            throw new IllegalArgumentException("Invalid track selection index " + index);
        }

        if (index < array.length) {
            int[] tracks;
            // null means every representation. With 3 representations this becomes {0, 1, 2}.
            if (tracksToBeConfigured == null) {
                tracks = new int[array[index].getRepresentations().length];
                for (int i = 0; i < tracks.length; ++i) {
                    tracks[i] = i;
                }
            } else {
                tracks = tracksToBeConfigured;
            }

            // When an embedded timed-text track is picked and external ones exist, the external
            // source is updated first.
            if (externalTracks.size() > 0 && array[index].getType() == 3) {
                sourceController.selectTrack(0, false, true);
            }

            // Vendor rule, only while not playing and only for video: picking representations
            // above the recorded ceiling forces adaptation off. The ceiling then becomes the new
            // maximum. For a ceiling of 3M with chosen representations of 1M and 5M, adaptation is
            // disabled and the ceiling becomes 5M.
            if (AppConfig.vendor == Vendor.OKSUSU) {
                if (!isPlaying()) {
                    if (array[index].type == 1) {
                        TrackRepresentation[] representations = array[index].representations;
                        int bitrate = 0;

                        for (int t : tracks) {
                            // Every entry of tracks must be a valid representation index, or this
                            // throws ArrayIndexOutOfBoundsException.
                            bitrate = Math.max(bitrate, representations[t].getBitrate());
                        }

                        if (maxBitrate < bitrate) {
                            disableAdaptation = true;
                        }

                        maxBitrate = bitrate;
                    }
                }
            }

            // The renderer is told the flat index of the chosen video track before the engine
            // switches.
            if (videoRenderer != null) {
                if (array[index].getType() == 1) {
                    videoRenderer.onTrackSelected(index);
                }
            }

            engine.selectTracks(array[index].groupIndex, array[index].trackIndex, tracks, disableAdaptation);
        } else {
            // Picking an external track first clears every embedded timed-text selection.
            for (TrackInfo info : array) {
                if (info.getType() == 3) {
                    engine.flushTracks(info.groupIndex, info.trackIndex);
                }
            }

            // External index relative to the external list. With 5 engine tracks, index 6 selects
            // external track 1.
            int adjustedIndex = index - array.length;
            sourceController.selectTrack(adjustedIndex, true, true);
        }
    }

    /**
     * Sets the data source as a content Uri.
     *
     * @param context the Context to use when resolving the Uri
     * @param uri     the Content URI of the data you want to play
     * @throws IllegalStateException    if it is called in an invalid state
     */
    public void setDataSource(Context context, Uri uri) throws IOException,
            IllegalArgumentException, IllegalStateException {
        setDataSource(context, uri, null);
    }

    /**
     * Sets the data source (URI) to use, together with optional extra HTTP headers provided as a map
     * of key/value pairs.
     *
     * @param context   the Context to use when resolving the Uri
     * @param uri       the Content URI of the data you want to play
     * @param headers   the headers to be associated with the URI of the source file.
     *                  Could be null, if no extra HTTP header is needed.
     * @throws IllegalStateException    if it is called in an invalid state
     */
    public void setDataSource(Context context, Uri uri, @Nullable Map<String, String> headers)
            throws IOException, IllegalArgumentException, IllegalStateException {
        logCall("setDataSource", context, describeUri(uri), describeMap(headers));

        checkState();

        SdkRegistry.register("2.14.0",
                "2024-04-04T16:24",
                "58d5960b"
        );
        SdkRegistry.verify();

        // The context is kept for prepareAsync, which refuses to run without it.
        ContextHolder.bind(context);
        this.context = context;

        // When deferred, only the URI is kept. It is resolved later in prepareAsync.
        if (deferSourceSet) {
            pendingUri = uri;
        } else {
            engine.setDataSource(context, uri.toString(), headers);
        }
    }

    private static String describeUri(@Nullable Uri uri) {
        if (uri == null) return "null";
        String scheme = uri.getScheme();
        return (scheme != null ? scheme + "://" : "") + "<suppressed>";
    }

    /**
     * Only header names are logged, never their values.
     */
    private static String describeMap(@Nullable Map<String, ?> map) {
        if (map == null) return "null";
        return formatList(map.keySet());
    }

    /**
     * Joins items as "[a, b]". An empty input gives "[]".
     */
    private static String formatList(Iterable<String> items) {
        Iterator<String> it = items.iterator();
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        boolean first = true;
        while (it.hasNext()) {
            String s = it.next();
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(s);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    protected void finalize() {
    }
}
