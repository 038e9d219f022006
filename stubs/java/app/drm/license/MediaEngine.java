// Stand-in for the missing adaptive-streaming engine: the playback engine. It plays through the platform player (android.media.MediaPlayer) and reports the engine events the player code listens to.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEngine {
    public static final class Builder {
        private final Context context;
        private final RenderersFactory renderersFactory;
        @Nullable private TrackSelector trackSelector;
        @Nullable private Looper looper;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setMediaSourceFactory(MediaSourceFactory factory) {
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public Builder setBandwidthMeter(BufferInfo bandwidthMeter) {
            return this;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public Builder setOptions(PlayerOptions options) {
            return this;
        }

        public Builder setDrmPlugin(DrmPlugin drmPlugin) {
            return this;
        }

        public Builder setPlaybackSession(PlaybackSession playbackSession) {
            return this;
        }

        public Builder setAnalyticsCollector(AnalyticsCollector collector) {
            return this;
        }

        public MediaEngine build() {
            MediaEngine engine = new MediaEngine(context, looper != null ? looper : Looper.getMainLooper());
            if (trackSelector != null) {
                trackSelector.bind(engine);
            }
            return engine;
        }
    }

    /** Renderer types: 2 video, 1 audio, 3 text; their indices are the renderer indices. */
    private static final int[] RENDERER_TYPES = {2, 1, 3};

    private final Context context;
    private final Handler handler;
    private final android.media.MediaPlayer platform = new android.media.MediaPlayer();
    private final List<PlayerEvents.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<PlayerListener> videoListeners = new CopyOnWriteArrayList<>();
    private final List<AudioListener> audioListeners = new CopyOnWriteArrayList<>();
    private final List<SubjectListener> textOutputs = new CopyOnWriteArrayList<>();
    private final List<SubjectListener> metadataOutputs = new CopyOnWriteArrayList<>();
    private final List<EventCallback> analyticsListeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Object> parameters = new HashMap<>();

    @Nullable private MediaSource mediaSource;
    @Nullable private MediaClock mediaClock;
    private int playbackState = 1;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean loading;
    private boolean released;
    private int bufferedPercentage;
    private long durationMs = -9223372036854775807L;
    private VideoSize videoSize = new VideoSize(0, 0);
    private Timeline timeline = Timeline.EMPTY;

    private MediaEngine(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
        platform.setOnPreparedListener(mp -> onPlatformPrepared());
        platform.setOnCompletionListener(mp -> setPlaybackState(4));
        platform.setOnErrorListener((mp, what, extra) -> {
            reportError(new PlaybackException("platform player error " + what + "/" + extra, null, what, extra));
            return true;
        });
        platform.setOnInfoListener((mp, what, extra) -> {
            onPlatformInfo(what);
            return true;
        });
        platform.setOnSeekCompleteListener(mp -> {
            if (prepared) {
                setPlaybackState(3);
            }
        });
        platform.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        platform.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoSize = new VideoSize(width, height);
            for (PlayerListener l : videoListeners) {
                l.onVideoSizeChanged(videoSize);
            }
            for (EventCallback l : analyticsListeners) {
                if (l instanceof PlaybackAnalyticsListener) {
                    ((PlaybackAnalyticsListener) l).onVideoSizeChanged(eventContext(), new VideoSizeInfo(videoSize));
                }
            }
        });
        platform.setOnTimedTextListener((mp, text) -> {
            List<Cue> cues = new ArrayList<>();
            if (text != null && text.getText() != null) {
                cues.add(new Cue(text.getText(), null, null, Assertions.checkNotNull(mediaSource).key.properties.uri,
                        getCurrentPosition(), 0));
            }
            for (SubjectListener l : textOutputs) {
                l.onCues(cues);
            }
        });
        platform.setOnTimedMetaDataAvailableListener((mp, data) -> {
            Metadata metadata = new Metadata(new BinaryFrame(data.getMetaData()));
            for (SubjectListener l : metadataOutputs) {
                l.onMetadata(metadata);
            }
        });
    }

    // ---- listeners

    public void addListener(PlayerEvents.Listener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(PlayerListener listener) {
        videoListeners.add(listener);
    }

    public void addAudioListener(AudioListener listener) {
        audioListeners.add(listener);
    }

    public void addTextOutput(SubjectListener output) {
        textOutputs.add(output);
    }

    public void addMetadataOutput(SubjectListener output) {
        metadataOutputs.add(output);
    }

    public void addAnalyticsListener(EventCallback listener) {
        analyticsListeners.add(listener);
    }

    // ---- source and preparation

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void clearMediaItems() {
        mediaSource = null;
    }

    /** Opens the media in the platform player; a second call (a restart after an error) opens it again. */
    public void prepare() {
        MediaSource source = Assertions.checkNotNull(mediaSource);
        if (source.drm != null) {
            reportError(new PlaybackException("DRM-protected media needs the adaptive-streaming engine", null, 1, -1010));
            return;
        }
        prepared = false;
        try {
            platform.reset();
            platform.setDataSource(context, source.key.properties.uri, source.headers);
            platform.prepareAsync();
        } catch (IOException | RuntimeException e) {
            reportError(PlaybackException.fromException(e));
            return;
        }
        setLoading(true);
        setPlaybackState(2);
    }

    private void onPlatformPrepared() {
        prepared = true;
        setLoading(false);
        int d = platform.getDuration();
        durationMs = d > 0 ? d : -9223372036854775807L;
        timeline = new Timeline(durationMs == -9223372036854775807L ? durationMs : durationMs * 1000, null);
        for (PlayerEvents.Listener l : listeners) {
            l.onTimelineChanged(timeline, 0);
        }
        reportTracks();
        long startMs = Assertions.checkNotNull(mediaSource).key.startPositionMs;
        if (startMs != -9223372036854775807L && startMs > 0) {
            platform.seekTo((int) startMs);
        }
        setPlaybackState(3);
        if (playWhenReady) {
            platform.start();
        }
    }

    private void onPlatformInfo(int what) {
        switch (what) {
            case android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                for (PlayerListener l : videoListeners) {
                    l.onRenderingStart();
                    l.onRenderedFirstFrame(this, SystemClock.elapsedRealtime());
                }
                break;
            case android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START:
                setLoading(true);
                setPlaybackState(2);
                break;
            case android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END:
                setLoading(false);
                setPlaybackState(3);
                break;
            default:
                break;
        }
    }

    private void reportTracks() {
        TrackGroupArray groups = new TrackGroupArray(RENDERER_TYPES.length);
        int[] selected = {-1, -1, -1};
        android.media.MediaPlayer.TrackInfo[] tracks;
        try {
            tracks = platform.getTrackInfo();
        } catch (RuntimeException e) {
            tracks = new android.media.MediaPlayer.TrackInfo[0];
        }
        int[] counts = new int[RENDERER_TYPES.length];
        for (int i = 0; i < tracks.length; i++) {
            int renderer = rendererOf(tracks[i].getTrackType());
            if (renderer < 0) {
                continue;
            }
            groups.add(new TrackGroupArray.Group(renderer, i, formatOf(tracks[i])));
            try {
                if (platform.getSelectedTrack(tracks[i].getTrackType()) == i) {
                    selected[renderer] = counts[renderer];
                }
            } catch (RuntimeException e) {
                // the platform cannot tell; the track stays unselected
            }
            counts[renderer]++;
        }
        TrackSelectionArray selections = new TrackSelectionArray(groups, selected);
        for (PlayerEvents.Listener l : listeners) {
            l.onTracksChanged(groups, selections);
        }
    }

    private static int rendererOf(int platformTrackType) {
        switch (platformTrackType) {
            case android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                return 0;
            case android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                return 1;
            case android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
            case android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE:
                return 2;
            default:
                return -1;
        }
    }

    private static TrackFormat formatOf(android.media.MediaPlayer.TrackInfo track) {
        Format.Builder b = new Format.Builder().setLanguage(track.getLanguage());
        android.media.MediaFormat f = track.getFormat();
        if (f != null) {
            if (f.containsKey(android.media.MediaFormat.KEY_MIME)) {
                b.setSampleMimeType(f.getString(android.media.MediaFormat.KEY_MIME));
            }
            if (f.containsKey(android.media.MediaFormat.KEY_BIT_RATE)) {
                b.setBitrate(f.getInteger(android.media.MediaFormat.KEY_BIT_RATE));
            }
            if (f.containsKey(android.media.MediaFormat.KEY_WIDTH) && f.containsKey(android.media.MediaFormat.KEY_HEIGHT)) {
                b.setSize(f.getInteger(android.media.MediaFormat.KEY_WIDTH), f.getInteger(android.media.MediaFormat.KEY_HEIGHT));
            }
            if (f.containsKey(android.media.MediaFormat.KEY_CHANNEL_COUNT) && f.containsKey(android.media.MediaFormat.KEY_SAMPLE_RATE)) {
                b.setAudio(f.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT), f.getInteger(android.media.MediaFormat.KEY_SAMPLE_RATE));
            }
        }
        return new TrackFormat(b.build());
    }

    /** Called by the track selector: plays or drops a platform track (audio and text; video cannot be switched). */
    void selectPlatformTrack(int platformTrackIndex, boolean selected) {
        try {
            if (selected) {
                platform.selectTrack(platformTrackIndex);
            } else {
                platform.deselectTrack(platformTrackIndex);
            }
        } catch (RuntimeException e) {
            Log.w("MediaEngine", "track " + platformTrackIndex + " cannot be switched: " + e);
        }
    }

    // ---- state

    private void setPlaybackState(int state) {
        if (state == playbackState) {
            return;
        }
        playbackState = state;
        for (PlayerEvents.Listener l : listeners) {
            l.onPlaybackStateChanged(state);
        }
        for (EventCallback l : analyticsListeners) {
            if (l instanceof PlaybackAnalyticsListener) {
                ((PlaybackAnalyticsListener) l).onPlaybackStateChanged(eventContext(), state);
            }
        }
    }

    private void setLoading(boolean isLoading) {
        if (loading == isLoading) {
            return;
        }
        loading = isLoading;
        for (PlayerEvents.Listener l : listeners) {
            l.onIsLoadingChanged(isLoading);
        }
        for (EventCallback l : analyticsListeners) {
            if (l instanceof PlaybackAnalyticsListener) {
                ((PlaybackAnalyticsListener) l).onIsLoadingChanged(eventContext(), isLoading);
            }
        }
    }

    private void reportError(PlaybackException error) {
        handler.post(() -> {
            setLoading(false);
            for (PlayerEvents.Listener l : listeners) {
                l.onPlayerError(error);
            }
            EventCallback.EventTime time = eventTime();
            for (EventCallback l : analyticsListeners) {
                l.onPlayerError(time, error);
            }
        });
    }

    private EventCallback.EventTime eventTime() {
        long position = getCurrentPosition();
        long buffered = Math.max(0, getBufferedPosition() - position);
        return new EventCallback.EventTime(SystemClock.elapsedRealtime(), timeline, 0, null, position, timeline, 0,
                null, position, buffered);
    }

    private PlaybackAnalyticsListener.EventContext eventContext() {
        long position = getCurrentPosition();
        return new PlaybackAnalyticsListener.EventContext(SystemClock.elapsedRealtime(), 0, position, position,
                Math.max(0, getBufferedPosition() - position));
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                platform.start();
            } else if (platform.isPlaying()) {
                platform.pause();
            }
        }
        if (changed) {
            for (EventCallback l : analyticsListeners) {
                if (l instanceof PlaybackAnalyticsListener) {
                    ((PlaybackAnalyticsListener) l).onPlayWhenReadyChanged(eventContext(), playWhenReady, 1);
                }
            }
        }
    }

    public boolean isPlaying() {
        return prepared && platform.isPlaying();
    }

    public void stop() {
        if (prepared) {
            platform.stop();
            prepared = false;
        }
        setPlaybackState(1);
    }

    public void release() {
        if (!released) {
            released = true;
            prepared = false;
            platform.release();
            handler.removeCallbacksAndMessages(null);
        }
    }

    // ---- positions

    public void seekTo(long positionMs) {
        if (!prepared) {
            return;
        }
        setPlaybackState(2);
        platform.seekTo((int) positionMs);
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    public long getCurrentPosition() {
        return prepared ? platform.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getMaxSeekPosition() {
        return durationMs;
    }

    public long getBufferedPosition() {
        if (durationMs == -9223372036854775807L) {
            return getCurrentPosition();
        }
        return durationMs * bufferedPercentage / 100;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public int getCurrentPeriodIndex() {
        return 0;
    }

    /** The position of this player and when it was read, for aligning other angle players. */
    public Object getSyncInfo() {
        return new long[]{getCurrentPosition(), SystemClock.elapsedRealtime()};
    }

    public void setMediaClock(MediaClock clock) {
        this.mediaClock = clock;
    }

    @Nullable
    public MediaClock getMediaClock() {
        return mediaClock;
    }

    // ---- output and settings

    public void setVideoSurface(@Nullable Surface surface) {
        platform.setSurface(surface);
    }

    public void setVideoSurfaceHolder(@Nullable SurfaceHolder holder) {
        platform.setDisplay(holder);
    }

    public void setVideoSurfaceView(SurfaceView view) {
        platform.setDisplay(view.getHolder());
    }

    public void setVideoScalingMode(int mode) {
        if (prepared) {
            platform.setVideoScalingMode(mode);
        }
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    public void setVolume(float volume) {
        platform.setVolume(volume, volume);
    }

    public void setStereoVolume(float left, float right) {
        platform.setVolume(left, right);
    }

    public void setRepeatMode(int repeatMode) {
        platform.setLooping(repeatMode != 0);
    }

    public void setPlaybackParameters(PlaybackSpeed speed) {
        if (prepared) {
            platform.setPlaybackParams(new PlaybackParams().setSpeed(speed.speed));
        }
    }

    /** The platform player keeps its own buffering, so a load control cannot be swapped in. */
    public boolean replaceLoadControl(LoadControl loadControl) {
        return false;
    }

    public void setParameter(Object key, Object value) {
        parameters.put(key, value);
    }

    public int getRendererCount() {
        return RENDERER_TYPES.length;
    }

    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }
}
