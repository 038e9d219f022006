/*
 * Drives a media engine through a MediaPlayer-style state machine (IDLE, INITIALIZED, PREPARING,
 * PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, END, ERROR) whose state field is guarded by
 * stateLock. setDataSource stores the URL and headers. prepare opens the DRM plugin, sets up
 * analytics and a bandwidth meter, and starts a LoadTask; its SourceListener callback leads to
 * prepareSource, which builds the track selector, a DASH, Smooth Streaming, HLS or progressive
 * media source, the load control and the engine, then applies the surface, volume and parameters
 * stored while no engine existed. Engine and media-source events reach EventListener and
 * ForwardingListener, which keep live-window bookkeeping and post numeric codes to mainHandler,
 * and prepared is announced only once the engine is ready and any authentication has finished.
 * Errors pass through classifyError and handleError, which either re-prepare the engine or move to
 * ERROR, while PositionTimer and ProgressHandler poll on the same looper.
 */
package app.drm.license;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import com.lantalia.media.PlayerConfig;
import com.lantalia.media.PlayerParams;
import com.lantalia.media.AuthSession;
import com.lantalia.media.LibraryInitializer;
import com.lantalia.media.LicenseChecker;

@TargetApi(16)
public class IbisPlayer {

	private static final String TAG = "IbisPlayer";

	/**
	 * Static, so it outlives any single player: reset and release never touch it, and every Cronet
	 * data source factory built by any instance queues its work on this one thread.
	 */
	private static final ExecutorService CRONET_EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * False for one configured AppConfig.vendor value and true for every other; passed to each
	 * buildMediaSourceFactory call, where OkHttp is tried after Cronet and before the default HTTP
	 * stack.
	 */
	private final boolean useOkHttp = AppConfig.vendor==Vendor.TVING?false:true;
	private boolean live;
	/**
	 * Mirrors the engine's numeric playback state: the constructor and reset set 1, release sets
	 * 4, and onPlaybackStateChanged copies each new value; isLoading tests for 2 and
	 * reportPosition acts only on 2 or 3.
	 */
	private int engineState;
	/**
	 * One sync object kept for the player's whole life: it feeds the HLS sync config and media
	 * source factory, is merged into by setMultiview, wrapped by getMultiviewSyncInfo and cleared
	 * only by release.
	 */
	private final MultiviewSync mSync;
	@Nullable
	private DataSource.Factory customDataSourceFactory = null;
	/**
	 * Passed to every data source factory so requests are tagged with this type; reset restores
	 * PLAYBACK.
	 */
	private RequestInfo.RequestType requestType = RequestInfo.RequestType.PLAYBACK;
	/**
	 * Receives each HLS media playlist from onTimelineChanged and reports through postAnalytics;
	 * the constructor and reset clear it.
	 */
	private final AnalyticsTracker analyticsTracker = new AnalyticsTracker();

	/**
	 * Builds the handlers and timers on the looper of mainHandler, so playerHandler, PositionTimer
	 * and later ProgressHandler messages all run on that same thread, and sets every field to its
	 * "nothing yet" value.
	 */
	public IbisPlayer(Handler mainHandler) {
		// An empty or missing configured agent falls back to the default one; prepare later
		// replaces userAgent with NetworkUtil.userAgent(context), so this value only applies until
		// prepare runs.
		String configuredUserAgent = PlayerConfig.getInstance().get("player.userAgent");
		userAgent = TextUtils.isEmpty(configuredUserAgent) ? NetworkUtil.defaultUserAgent() : configuredUserAgent;
		LibraryInitializer.initialize();
		this.mainHandler = mainHandler;
		Looper looper = mainHandler.getLooper();
		playerHandler = new Handler(looper);
		positionTimer = new PositionTimer(looper, this);
		playerParams = new PlayerParams();
		options = new PlayerOptions();
		pendingMode = 0;
		pendingNumber = 1;
		// -3.4028235E38F is -Float.MAX_VALUE and marks "no pending volume"; prepareSource applies
		// a pending volume only when both sides differ from it.
		pendingVolumeLeft = -3.4028235E38F;
		pendingVolumeRight = -3.4028235E38F;
		prepared = false;
		prepareRequested = false;
		buffering = false;
		seekInProgress = false;
		networkUrl = false;
		pluginOpened = false;
		url = null;
		// 1 is also what engineStateOrIdle returns when there is no engine.
		engineState = 1;
		currentMimeType = null;
		loadTask = null;
		analyticsTracker.reset();
		liveStarted = false;
		live = false;
		anchorWindow = null;
		// -9223372036854775807L is the "time unset" sentinel that getDuration, getLiveLatency and
		// seekTo compare against.
		liveEdgeMs = -9223372036854775807L;
		windowStartUs = -9223372036854775807L;
		seekOffset = 0L;
		// -1 means no previous live media chunk index; the gap check in onLoadCompleted only runs
		// once this is 0 or more.
		lastSeq = -1L;
		maxAudioBitrate = -1;
		lastVideoBitrate = -1;
		lastReportedBitrate = -1;
		clampToRealtime = false;
		elapsedAtWindow = 0L;
		mSync = new MultiviewSync();
	}

	/**
	 * Copies every entry into a fresh HashMap so later changes to the caller's map do not reach
	 * the stored headers; setDataSource then wraps the copy as unmodifiable.
	 */
	private static Map<String, String> copyMap(Map<String, String> attributes) {
        Map<String, String> target = new HashMap<>();
        for (String key : attributes.keySet()) {
            target.put(key, attributes.get(key));
        }
        return target;
    }

	/**
	 * Chooses a media source factory by MIME type, then decides whether to attach a DRM session
	 * manager. Two HTTP factories are built: the one given transferListener (the bandwidth meter)
	 * feeds chunk sources and progressive loading, so their traffic drives bitrate estimates,
	 * while the other has no listener. The result is returned without DRM only when all four DRM
	 * options are null and the key carries no stored key set id.
	 */
	private MediaSourceFactory createMediaSource(Key key, String mimeType, @Nullable ExtractorsFactory extractorsFactory, @Nullable SourceOptions sourceOptions, @Nullable ManifestParams.Factory sourceParams) {

        DataSource.Factory defaultSourceFactory = buildMediaSourceFactory(context, userAgent, null, options, null,
			requestType, sourceParams, options.useCronet, useOkHttp);

        DataSource.Factory multiMediaSourceFactory = buildMediaSourceFactory(context, userAgent, transferListener, options, null,
			requestType, sourceParams, options.useCronet, useOkHttp);

        MediaSourceFactory source;
        // A custom factory takes both roles, so the transferListener wiring built above does not
        // apply to these loads.
        if(customDataSourceFactory!=null){
			multiMediaSourceFactory = customDataSourceFactory;
			defaultSourceFactory =  multiMediaSourceFactory;
        }

		// mimeType must not be null here; prepareSource substitutes "application/common", which
		// takes the default progressive branch.
		switch (mimeType) {
            case "application/dash+xml":
				source = new DashMediaSource.Factory(new DashChunkSource.Factory(multiMediaSourceFactory), defaultSourceFactory)
					.setSourceOptions(sourceOptions)
					.setDrm(drm, playbackSession)
					.setOptions(options)
					.setSegmentOption(options.segmentOption)
					.setLoadErrorPolicy(new DefaultLoadErrorPolicy(3));
                break;
            case "application/vnd.ms-sstr+xml":
				source = new SsMediaSource.Factory(new SsChunkSource.Factory(multiMediaSourceFactory),
					defaultSourceFactory).setSegmentOption(options.segmentOption).setSourceOptions(sourceOptions)
					.setDrm(drm, playbackSession).setOptions(options).setLoadErrorPolicy(new DefaultLoadErrorPolicy(3));
				break;
			// The custom manifest type shares the HLS path. Headers start from the key's own
			// headers (checkNotNull throws if the key has no properties) and options.extraHeaders
			// are parsed into the same map afterwards.
			case "application/vnd.ini.manifest":
			case "application/x-mpegURL":
				Map<String, String> requestHeaders = new HashMap<>();
				requestHeaders.putAll(Assertions.checkNotNull(key.properties).headers);
				if (!TextUtils.isEmpty(options.extraHeaders)) {
					HeaderParser.parseInto(requestHeaders, options.extraHeaders);
				}
				HlsSyncConfig syncConfig = new HlsSyncConfig(options).setDrmPlugin(drm).setMultiviewSync(mSync);
				// -1 leaves the sync config's own load limit in place.
				int loadLimit = options.hlsLoadLimit;
				if (loadLimit != -1) {
					syncConfig.setLoadLimit(loadLimit);
				}
				source = new HlsMediaSource.Factory(new HlsDataSourceFactory(defaultSourceFactory, multiMediaSourceFactory))
					.setPlaylistParserFactory(new PlaylistParserFactory().setOptions(options))
					.setHlsSetting(options.hlsSetting)
					.setSegmentOption(options.segmentOption)
					.setSourceOptions(sourceOptions)
					.setHeaders(requestHeaders)
					.setDrm(drm, playbackSession)
					.setOptions(options)
					.setLoadErrorPolicy(new PlaylistLoadErrorPolicy(3))
					.setMultiview(liveStarted, mSync)
					.setPlaylistTrackerFactory(new PlaylistTrackerFactory(options))
					.setSyncConfig(syncConfig);
				break;
			default:
				// A caller-supplied extractors factory wins; otherwise a default one with a buffer
				// size of 8192 is used.
				ExtractorsFactory extractors = extractorsFactory == null ? new DefaultExtractorsFactory().setBufferSize(8192) : extractorsFactory;
				source = new ProgressiveMediaSource.Factory(multiMediaSourceFactory, extractors)
					.setOptions(options)
					.setLoadErrorPolicy(new DefaultLoadErrorPolicy(3));
        }

		// no DRM options and no offline key set: play without a DRM session manager
		if (options.drmLicenseUrl == null && options.drmHeaders == null && options.drmKeyId == null && options.drmCustomData == null) {
			// This early return is reached only when none of the four DRM options is set; if any
			// is set, a DRM session manager is attached even without a key set id.
			Key.DrmConfiguration drmConfiguration = key.properties.drmConfiguration;
            if (drmConfiguration == null || drmConfiguration.getKeySetId() == null) {
                return source;
            }
        }

        // Below API 18 no DRM session manager is attached, even when DRM options are present.
        if (DeviceInfo.SDK_INT >= 18) {
	        DrmMediaSource drmSource = createDrmMediaSource(userAgent);
	        Key.DrmConfiguration drmConfiguration = key.properties.drmConfiguration;
	        if (drmConfiguration != null && drmConfiguration.getKeySetId() != null) {
	            // A stored key set id switches the DRM source to mode 1 with that id instead of
	            // requesting a new license.
	            drmSource.setMode(1, key.properties.drmConfiguration.getKeySetId());
	        }

	        // Every media item gets the same DrmMediaSource instance.
	        source.setDrmSessionManagerProvider(mediaItem -> drmSource);
        }

        return source;
    }
	/**
	 * Becomes true only in onPlaybackStateChanged at the first ready state after prepare;
	 * classifyError refuses restarts and checkPreparation posts nothing while it is false; reset
	 * clears it.
	 */
	private boolean prepared;
	/**
	 * Set by prepare and cleared together with setting prepared, so only the first ready state
	 * after a prepare call is treated as preparation.
	 */
	private boolean prepareRequested;

	/**
	 * Created in prepareSource; getTrackCount, getSelectedTrack, selectTracks, flushTracks and
	 * getTrackFormats dereference it directly, so they need prepareSource to have run.
	 */
	private TrackInfo trackInfo;
	/**
	 * Replaced wholesale by setOptions; reset calls reset() on whichever object is current, so a
	 * caller's PlayerOptions instance is modified in place.
	 */
	@NonNull
	private PlayerOptions options;

	private PlayerParams playerParams;


	/**
	 * Holds the value last passed to onAudioPositionAdvancing.
	 */
	private long lastBufferedPosition;
	/**
	 * Null until prepareSource builds it; prepare and reset release it and set it to null.
	 */
	@Nullable
	private MediaEngine engine;
	@Nullable
	private VideoListener videoListener;
	@Nullable
	private AudioListener audioListener;
	/**
	 * Only entries that are AudioSample.Stream become FilterAudioRenderers in prepareSource;
	 * others are logged and skipped, and a change here takes effect at the next prepare.
	 */
	private AudioSample.Sink[] audioProcessors = new AudioSample.Sink[0];
	/**
	 * Both counts are recomputed in prepareSource from renderer types 1 and 2.
	 */
	private int audioTrackCount;
	private int videoTrackCount;
	@Nullable
	private SessionListener sessionListener;

	@Nullable
	private PlayerListener playerListener;

	/**
	 * Holds a Surface or SurfaceHolder (prepareSource also accepts a SurfaceView) given while no
	 * engine exists; prepareSource applies and clears it, and a later setSurface or setDisplay
	 * call replaces an earlier one.
	 */
	@Nullable
	private Object pendingSurface;
	/**
	 * 0 means no pending repeat mode; a non-zero value is applied to the engine in prepareSource
	 * and then cleared.
	 */
	private int pendingMode;
	/**
	 * 1 means the default scaling mode; any other value is applied in prepareSource and set back
	 * to 1.
	 */
	private int pendingNumber;
	private float pendingVolumeLeft;
	private float pendingVolumeRight;
	/**
	 * Applied to the engine with setParameter in prepareSource, in insertion order; reset empties
	 * it.
	 */
	private final List<Pair<Object,Object>> pendingParams = new ArrayList<>();
	private final Map<String,String> pendingOptions = new HashMap<>();

	/**
	 * Set by a non-fast seekTo and cleared by onPrepared; while true, the next ready state reports
	 * seek completion (message 4) instead of buffering end, and no buffering-start message is
	 * sent.
	 */
	private boolean buffering;
	/**
	 * Set by fast seeks; onPlaybackStateChanged clears it on every callback and keeps the old
	 * value as wasSeeking so the buffering that follows a fast seek is not reported.
	 */
	private boolean seekInProgress;
	private boolean liveStarted;
	/**
	 * Makes ensureLoadControl replace the load control at most once until reset clears it.
	 */
	private boolean loadControlSet;
	/**
	 * Together with authCompleted, gates checkPreparation: preparation is announced only when no
	 * authentication is needed or it has finished.
	 */
	private boolean authRequired = false;
	private boolean tunneled;
	/**
	 * When true, reaching the end state seeks to 0 and keeps playing instead of entering
	 * COMPLETED.
	 */
	private boolean repeat;
	/**
	 * The bandwidth meter created in prepare; createMediaSource gives it to the chunk data source
	 * factory.
	 */
	private TransferListener transferListener;

	/**
	 * Set in onTimelineChanged to the current live window's duration plus its position in the
	 * first period.
	 */
	private long windowEndMs;

	/**
	 * A PlaybackSession is created in prepare only when drm, authUri and this are all non-null.
	 */
	@Nullable
	private Uri manifestUri;
	/**
	 * Must be set whenever authUri is set: attachRenderer checks it before authenticating.
	 */
	@Nullable
	private String authContentId;
	/**
	 * When non-null, attachRenderer marks authentication as required and starts it.
	 */
	@Nullable
	private Uri authUri;
	/**
	 * A new instance is created by each prepare, so listeners from a previous preparation stay
	 * attached only to objects that were released.
	 */
	private EventListener eventListener;
	private ForwardingListener forwarder;

	@Nullable
	private String currentMimeType;

	private Context context;
	private String userAgent;
	private String url;
	/**
	 * Unmodifiable copy taken in setDataSource; an empty map when no headers were given.
	 */
	private Map<String,String> headers;
	@Nullable
	private DrmPlugin drm;
	/**
	 * Set true in setDataSource for URLs starting with "http" in any case; gates the position
	 * timer and the buffering start and end messages.
	 */
	private boolean networkUrl;
	/**
	 * Makes ensurePluginOpened call drm.open() once; releasePlayer clears it and closes the
	 * plugin.
	 */
	private boolean pluginOpened;
	private TrackSelector trackSelector;
	/**
	 * The first non-zero presentation delay reported by onPresentationDelay; subtracted from seek
	 * bounds and live latency, and set back to 0 by reset.
	 */
	private long seekOffset;
	/**
	 * Index of the last live media chunk, used to spot chunks that go backwards or skip ahead.
	 */
	private long lastSeq;
	/**
	 * Filled at the first ready state from the largest bitrate in the selected group of the
	 * renderer found for type 2; -1 until then, and 4000000 is used in its place whenever it is
	 * not positive.
	 */
	private int maxAudioBitrate;
	@Nullable
	private PlaybackSession playbackSession;
	@Nullable
	private StreamAnalytics streamAnalytics;
	@Nullable
	private ProgressHandler progressHandler;

	/**
	 * Stores the value last passed to onVideoFrameProcessingOffset.
	 */
	private long lastFrameTime;

	/**
	 * The same bandwidth meter as transferListener; ProgressHandler and reportPosition read its
	 * bitrate estimate without a null check, so they run only after prepare.
	 */
	private BufferInfo mBufferInfo;

	/**
	 * Bitrate of the last media chunk load started for track type 0 or 2; a change posts code
	 * 1000010 and restarts the chunk sequence check.
	 */
	private int lastVideoBitrate;

	/**
	 * Last positive video decoder input bitrate, so code 1000011 is posted only when it changes.
	 */
	private int lastReportedBitrate;

	/**
	 * The first live window seen after reset; positions and seek targets for live streams are
	 * measured from it, so reported positions keep growing as the window slides.
	 */
	@Nullable
	private Timeline.Window anchorWindow;
	/**
	 * Duration of the latest live window; the upper bound for live seeks when clampToRealtime is
	 * false.
	 */
	private long liveEdgeMs;
	/**
	 * Holds the window's windowStartTimeMs value from onTimelineChanged.
	 */
	private long windowStartUs;
	/**
	 * Set in prepare for one configured vendor; when true, live latency and live seek bounds are
	 * also capped by the wall-clock time elapsed since the anchor window was captured.
	 */
	private boolean clampToRealtime;
	private long elapsedAtWindow;

	private final Handler mainHandler;

	private final Handler playerHandler;

	/**
	 * Runs the once-a-second position report; it holds the player only weakly.
	 */
	private final PositionTimer	positionTimer;

	/**
	 * Created on the first prepare and reused by later ones; reset and release cancel it and set
	 * it to null.
	 */
	@Nullable
	private LoadTask loadTask;

	/**
	 * Returns the player to IDLE from any state except END, where it throws. The state changes
	 * first, under the lock; the load task is cancelled and the engine stopped, cleared and
	 * released before the pending settings, authentication flags and live-window bookkeeping are
	 * wiped. networkUrl, repeat and the multiview sync object are kept.
	 */
	public void reset() {
		//check valid state to reset
		synchronized(stateLock){
			if(inState(STATE_END))
				throw new IllegalStateException(invalidStateMessage("reset"));
			state = STATE_IDLE;
		}

		if(loadTask!=null)
			loadTask.cancel();
		loadTask = null;

		options.reset();
		engineState = 1;

		// Stops and clears media items before release, so the engine is idle when it is released.
		if(engine!=null){
			engine.stop();
			engine.clearMediaItems();
			engine.release();
			engine = null;
		}
		tunneled = false;
		customDataSourceFactory = null;
		pendingSurface = null;
		pendingMode = 0;
		pendingVolumeLeft = pendingVolumeRight = -3.4028235E38F;
		pendingParams.clear();
		requestType = RequestInfo.RequestType.PLAYBACK;
		authRequired = false;
		authCompleted = false;
		manifestUri = null;
		authUri = null;
		authContentId = null;
		prepared = false;
		currentMimeType = null;

		// The running flag is cleared before queued messages are removed, so a tick already being
		// handled cannot schedule another one. removeCallbacksAndMessages(null) drops every
		// pending message on mainHandler, including notifications not yet delivered.
		positionTimer.stop();
		mainHandler.removeCallbacksAndMessages(null);
		playerHandler.removeCallbacksAndMessages(null);
		positionTimer.removeCallbacksAndMessages(null);

		// Stops session reporting, releases the playback session and closes the DRM plugin if it
		// was opened.
		releasePlayer();
		pendingOptions.clear();
		seekOffset = 0;
		live = false;
		anchorWindow = null;
		elapsedAtWindow = 0L;
		liveEdgeMs = -9223372036854775807L;
		windowStartUs = -9223372036854775807L;
		lastVideoBitrate = -1;
		lastReportedBitrate = -1;
		loadControlSet = false;
		analyticsTracker.reset();
	}

	@Nullable
	public String getMimeType() {
		return currentMimeType;
	}

	/**
	 * A second call returns at once. After this the state is END, so reset and setDataSource both
	 * throw; the engine is released and engineState set to 4, and the multiview sync data is
	 * cleared.
	 */
	public void release() {
		synchronized(stateLock){
			if(state==IbisPlayer.STATE_END)	return;
			state=IbisPlayer.STATE_END;
		}

		if(loadTask!=null)	loadTask.cancel();
		loadTask = null;
		engineState = 4;

		if(engine!=null)
			engine.release();
		pendingSurface = null;
		currentMimeType = null;

		positionTimer.stop();
		mainHandler.removeCallbacksAndMessages(null);
		playerHandler.removeCallbacksAndMessages(null);
		positionTimer.removeCallbacksAndMessages(null);
		releasePlayer();
		pendingOptions.clear();

		mSync.clear();
		liveStarted = false;
	}

	public void start() {
		// Read before the lock so a start from COMPLETED can be detected after state has already
		// become STARTED.
		int oldState = state;
		//check valid state to start
		synchronized(stateLock){
			if(!inState(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("start"));

			if(engine==null)
				throw new IllegalStateException("Player is invalid : "+stateName());

			if(state==STATE_STARTED)
				return;

			state = STATE_STARTED;
		}

		if(playbackSession != null) {
			playbackSession.analytics().onStart(getCurrentPosition());
		}
		if(streamAnalytics != null) {
			streamAnalytics.onPlay(getCurrentPosition());
		}

		//back to beginning of the stream if EOS condition.
		if(oldState==STATE_COMPLETED) {
			// Rewinds with the fast path, which skips the state check; state is already STARTED
			// here.
			seekTo(0L, true);
		}

		// For live streams this option moves playback to the engine's default position before
		// playing.
		if(live && options.seekToLiveEdgeOnStart) {
			engine.seekToDefaultPosition();
		}
	    setPlaying(true);
	}

	/**
	 * Selects every track of group 0 on the first renderer of type 3, and does nothing when that
	 * renderer has no groups or the group has no formats.
	 */
	private void selectAllTracks() {
		int type = findTrackType(3);
		int trackCount = getTrackCount(type);
		if(trackCount<=0)	return;

		TrackFormat[] formats = getTrackFormats(type, 0);
		if(formats.length<=0)	return;

		int[] selections = new int[formats.length];
		for(int i=0;i<selections.length;i++)
			selections[i] = i;
		selectTracks(type, 0, selections, false);
	}

	/**
	 * Every notification goes to mainHandler as what/arg1/arg2; this class only posts these codes
	 * and does not handle them.
	 */
	private void sendMessage(int what, int arg1, int arg2) {
		Message message = mainHandler.obtainMessage(what, arg1, arg2);
		mainHandler.sendMessage(message);
	}

	private void sendMessageWhat(int what) {
		sendMessage(what, 0, 0);
	}

	private void sendMessageWithObject(int what, int arg1, int arg2, Object obj) {
		mainHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	/**
	 * Allowed only from IDLE, and the state moves to INITIALIZED before the package check. url
	 * must not be null because it is lower-cased; null headers become an empty map.
	 */
	public void setDataSource(Context context, String url, @Nullable Map<String, String> headers) {
		synchronized(stateLock){
			//check valid state
			if(state!=STATE_IDLE)
				throw new IllegalStateException("Player state is invalid : "+stateName());

			state = STATE_INITIALIZED;
		}

		LicenseChecker.verifyPackage(context);

		this.context = context;
		this.url = url;
		this.headers = Collections.unmodifiableMap(headers != null ? copyMap(headers) : new HashMap<String, String>());
		String lowerCaseUrl = this.url.toLowerCase();
		// Any URL that starts with "http" in any case, including "https", counts as a network URL.
		if(lowerCaseUrl.startsWith("http") || lowerCaseUrl.startsWith("https"))
			networkUrl = true;
	}

	public void setRequestType(RequestInfo.RequestType requestType) {
		this.requestType = requestType;
	}

	/**
	 * Builds a TrackSelector from the current options: viewport, bitrate caps and audio preference
	 * go into the parameters, and the selection factory is layered adaptive, then DRM-aware when a
	 * plugin is set, then measurement wrappers when a test option is on. drm and options must be
	 * set before this runs.
	 */
	public TrackSelector createTrackSelector(String mimeType) {

		TrackSelector.ParametersBuilder builder = new TrackSelector.ParametersBuilder(context)
				.setTunnelingEnabled(tunneled);

		if(options.allowUhdViewport) {
			TrackSelector.Parameters params = builder.build();

			int w = params.viewportWidth;
			if(w!=Integer.MAX_VALUE){
				int h = params.viewportHeight;
				if(h!=Integer.MAX_VALUE){
					// Raises a known viewport to at least UHD in its own orientation. Example:
					// 1920x1080 (w >= h) becomes width max(1920, 3840) = 3840 and height max(1080,
					// 2160) = 2160; a portrait 1080x1920 becomes 2160x3840. An unknown dimension
					// (Integer.MAX_VALUE) leaves the viewport as it is.
					int minHeight = w>=h ? 2160 : 3840;
					builder.setViewportSize(Math.max(w, w>=h ? 3840 : 2160), Math.max(params.viewportHeight, minHeight), true);
				}
			}
		}
		// -1 means no cap, for both the video and audio limits.
		if(options.maxVideoBitrate!=-1){
			builder.setMaxVideoBitrate(options.maxVideoBitrate);
		}

		if(options.maxAudioBitrate!=-1){
			builder.setMaxAudioBitrate(options.maxAudioBitrate);
		}

		if(options.preferAacAudio){
			builder.setPreferredAudioMimeTypes("audio/mp4a-latm", "audio/aac-adts");
		}

		// Adaptation is enabled unless disableAdaptation is set; the fixed values 25_000 and 0.75F
		// sit between the option-supplied arguments.
		TrackSelection.Factory adaptSelection =
			new AdaptiveTrackSelection.Factory(
				options.minDurationForQualityIncreaseMs,
				options.maxDurationForQualityDecreaseMs,
				25_000,
				options.bandwidthFraction,
				0.75F,
				Clock.DEFAULT,
				!options.disableAdaptation,
				options.abrPolicy);

		// The DRM-aware factory wraps the adaptive one; for HLS-style MIME types it also switches
		// to manifest mode.
		if(drm!=null){
			DrmTrackSelection.Factory drmSelection = new DrmTrackSelection.Factory(drm).setBaseFactory(adaptSelection);
			adaptSelection = drmSelection;
			if("application/x-mpegURL".equals(mimeType) || "application/vnd.ini.manifest".equals(mimeType))
				drmSelection.enableManifestMode();
		}

		// With the chunk download test on, the selector may also exceed video and renderer
		// constraints.
		if(options.randomBitrateTest||options.chunkDownloadTest){
			MeasureTest.Params testParam = new MeasureTest.Params();
			MeasureTrackSelectionFactory measureSelection = new MeasureTrackSelectionFactory(adaptSelection);
			if(options.randomBitrateTest)
				measureSelection.addTest(new MeasureTrackSelectionFactory.TestType(2), testParam);
			if(options.chunkDownloadTest) {
				measureSelection.addTest(new MeasureTrackSelectionFactory.TestType(1), testParam);
				builder.setExceedVideoConstraintsIfNecessary(true).setExceedRendererCapabilitiesIfNecessary(true);
			}

			adaptSelection = measureSelection;
		}

		// The outermost wrapper built above becomes the selection factory, and the parameters are
		// applied last.
		TrackSelector selector = new TrackSelector(context, adaptSelection);
		selector.setParameters(builder.build());

		return selector;
	}

	/**
	 * One instance per prepare, registered in prepareSource as the engine's video, audio, text and
	 * metadata output. Each callback either posts a code to mainHandler, records a value, forwards
	 * to the listener given through a setter, or does several of these; a null listener is
	 * skipped.
	 */
	private final class ForwardingListener implements PlayerListener,AudioListener,SessionListener, VolumeListener, SubjectListener {

		@Override
		public void onDisplayLatency(int displayLatency) {
			sendMessage(200, 700, displayLatency);
			if(playerListener!=null)
				playerListener.onDisplayLatency(displayLatency);
		}

		@Override
		public void onVideoInputFormatChanged(TrackFormat format, @Nullable DecoderReuseEvaluation mediaFormat) {
			// Only positive bitrates that differ from the last reported one are sent. Example:
			// 1500000 then 3000000 sends one analytics step and code 1000011 with 3000000; a
			// second 3000000 sends nothing.
			if(format.bitrate>0) {
				if(lastReportedBitrate != format.bitrate) {
					if(streamAnalytics != null) {
						streamAnalytics.onBitrateStep(getCurrentPosition(), format.bitrate, format.width,
							format.height);
					}
					lastReportedBitrate = format.bitrate;
					sendMessage(200, 1000011, lastReportedBitrate);
				}
			}
			if(playerListener!=null)
				playerListener.onVideoInputFormatChanged(format, mediaFormat);
		}

		@Override
		public void onVideoEnabled(DecoderCounters counters) {
			if(playerListener!=null)
				playerListener.onVideoEnabled(counters);
		}

		@Override
		public void onAudioEnabled(DecoderCounters counter) {
			if(audioListener!=null)
				audioListener.onAudioEnabled(counter);
		}

		@Override
		public void onAudioInputFormatChanged(TrackFormat format, @Nullable DecoderReuseEvaluation mediaFormat) {
			if(audioListener!=null)
				audioListener.onAudioInputFormatChanged(format, mediaFormat);
		}

		@Override
		public void onVideoReady() {
			sendMessage(200, 100106, 0);
			if(playerListener!=null)
				playerListener.onVideoReady();
		}

		@Override
		public void onAudioDisabled(DecoderCounters counters) {
			if(audioListener != null) {
				audioListener.onAudioDisabled(counters);
			}
		}

		@Override
		public void onAudioPositionAdvancing(long totalBytesLoaded) {
			// Records the value before forwarding, even when no audio listener is set.
			lastBufferedPosition = totalBytesLoaded;
			if(audioListener!=null)
				audioListener.onAudioPositionAdvancing(totalBytesLoaded);
		}

		@Override
		public void onAudioDecoderInitialized(String codecName, long initializedTimestampMs, long initializationDurationMs) {
			if(audioListener!=null)
				audioListener.onAudioDecoderInitialized(codecName, initializedTimestampMs, initializationDurationMs);
		}

		@Override
		public void onRenderingStart() {
			sendMessage(200, 3, 0);
			if(playerListener!=null)
				playerListener.onRenderingStart();
		}

		@Override
		public void onVideoReset() {
			sendMessage(200, 100105, 0);
			if(playerListener!=null)
				playerListener.onVideoReset();
		}

		@Override
		public void onAudioUnderrun(int audioSessionId, long outputEncoding, long peakBitrate) {
			if(audioListener!=null)
				audioListener.onAudioUnderrun(audioSessionId, outputEncoding, peakBitrate);
		}

		@Override
		public void onSkipSilenceEnabledChanged(boolean skipped) {
			if(audioListener!=null)
				audioListener.onSkipSilenceEnabledChanged(skipped);
		}

		@Override
		public void onVideoFrameProcessingOffset(long frameTimeUs) {
			lastFrameTime = frameTimeUs;
		}

		@Override
		public void onVideoDecoderInitialized(String codecName, long initializedTimestampMs, long initializationDurationMs) {
			if(playerListener!=null)
				playerListener.onVideoDecoderInitialized(codecName, initializedTimestampMs, initializationDurationMs);
		}

		@Override
		public void onAudioSessionIdChanged(int interruptCount) {
			if(sessionListener!=null)
				sessionListener.onAudioSessionIdChanged(interruptCount);
		}

		@Override
		public void onVideoDisabled(DecoderCounters counters) {
			if(playerListener!=null)
				playerListener.onVideoDisabled(counters);
		}

		@Override
		public void onDroppedFrames(int droppedFrames, long elapsedMs) {
			if(playerListener!=null)
				playerListener.onDroppedFrames(droppedFrames, elapsedMs);
		}

		@Override
		public void onCues(List<Cue> cues) {
			// The same cue list is posted twice, under what 99 and 98, so both receivers see the
			// same instance.
			sendMessageWithObject(99, 0, 0, cues);
			sendMessageWithObject(98, 0, 0, cues);
		}

		@Override
		public void onVideoSizeChanged(VideoSize videoSize) {
			// Width is scaled by the pixel aspect ratio before posting what 5; example: width 720
			// with ratio 1.5 is sent as 1080, with the unscaled height.
			int displayWidth = scaleSize(videoSize.width, videoSize.pixelWidthHeightRatio);
			sendMessage(5, displayWidth, videoSize.height);
			if(videoListener!=null)
				videoListener.onVideoSizeChanged(videoSize);
			if(playerListener!=null)
				playerListener.onVideoSizeChanged(videoSize);
		}

		@Override
		public void onRenderedFirstFrame(Object reason, long position) {
			if(videoListener!=null)
				videoListener.onRenderedFirstFrame();
			if(playerListener!=null)
				playerListener.onRenderedFirstFrame(reason, position);
		}

		@Override
		public void onVolumeChanged(float volume) {
			if(sessionListener!=null) sessionListener.onVolumeChanged(volume);
		}

		@Override
		public void onMetadata(Metadata metadata) {
			PlayerLog.i(TAG, "onMetadata:");
			sendMessageWithObject(400, 0, 0, metadata);
		}
	}

	public int getVideoHeight() {
		return engine != null ? getVideoSize().height : 0;
	}

	/**
	 * Gets the size of the video.
	 */
	public VideoSize getVideoSize() {
		return engine != null ? engine.getVideoSize() : new VideoSize(0, 0);
	}

	/**
	 * 0 when no engine exists; otherwise the video width scaled by the pixel aspect ratio, as in
	 * onVideoSizeChanged.
	 */
	public int getDisplayWidth() {
		VideoSize videoSize = getVideoSize();
		return engine != null ? scaleSize(videoSize.width, videoSize.pixelWidthHeightRatio) : 0;
	}

	/**
	 * A ratio that is not positive, or exactly 1, leaves the size unchanged; otherwise the product
	 * is rounded, e.g. 640 * 1.5 = 960.
	 */
	private int scaleSize(int size, float scale) {
		if(scale>0&&scale!=1)
			size = Math.round(size*scale);
		return size;
	}

	/**
	 * Takes effect at the next prepare, since the selector, load control and data sources are
	 * built from options there.
	 */
	public void setOptions(PlayerOptions options, PlayerParams stats) {
		this.options = options;
		this.playerParams = stats;
	}

	/**
	 * With no engine the surface is kept until prepareSource; clearing pendingSurface first means
	 * a null surface passed before preparation removes any earlier pending one.
	 */
	public void setSurface(@Nullable Surface surface) {
		pendingSurface = null;
		if(engine!=null)
			engine.setVideoSurface(surface);
		else
			pendingSurface = surface;
	}

	public void setDisplay(@Nullable  SurfaceHolder holder) {
		pendingSurface = null;
		if(engine!=null)
			engine.setVideoSurfaceHolder(holder);
		else
			pendingSurface = holder;
	}

	public void setVideoListener(VideoListener videoListener) {
		this.videoListener = videoListener;
	}

	public void setAudioListener(AudioListener audioListener) {
		this.audioListener = audioListener;
	}

	public void setAudioProcessors(AudioSample.Sink[] audioProcessors) {
		this.audioProcessors = audioProcessors;
	}

	// live latency (ms)
    public long getLiveLatency() {
		// Returns the unset sentinel outside PREPARED, STARTED, PAUSED and COMPLETED, without an
		// engine, or before a live anchor window exists. Otherwise it takes how far the current
		// window has moved past the anchor, adds the window duration and subtracts seekOffset.
		// Example: moved 10000 ms, duration 30000 ms, seekOffset 5000 ms gives 35000.
		if(!inState(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
			return -9223372036854775807L;

		if(engine==null) {
			PlayerLog.w(TAG, "Player state is invalid : "+stateName());
			return -9223372036854775807L;
		}

        if (anchorWindow == null) {
			return -9223372036854775807L;
		}

        final Timeline.Window rw = currentWindow();
        final long latVsSw = rw.getPositionInFirstPeriodMs() - anchorWindow.getPositionInFirstPeriodMs();

        // The realtime cap takes the smaller of the elapsed-time estimate and the timeline figure.
        // Example: 8000 ms since the anchor with the numbers above gives min(8000 + 30000 - 5000,
        // 10000 + 30000) = 33000.
        if (clampToRealtime) {
			return Math.min(SystemClock.elapsedRealtime() - elapsedAtWindow + rw.getDurationMs() - seekOffset, latVsSw + rw.getDurationMs());
		}
        return latVsSw + rw.getDurationMs() - seekOffset;
    }

	public long getBufferedPosition() {
		return engine != null ? engine.getBufferedPosition() : 0L;
	}

	/**
	 * Also allowed in STOPPED, unlike most queries. Live streams always report the unset sentinel,
	 * which is what sends seekTo into its live branch.
	 */
	public long getDuration() {
		synchronized (stateLock) {
			if (!inState(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_STOPPED, STATE_COMPLETED)) {
				PlayerLog.w(TAG, invalidStateMessage("getDuration"));
				return -9223372036854775807L;
			}
		}
        return  engine != null && !isLive() ? engine.getDuration() : -9223372036854775807L;
    }

    public int getBufferedPercentage() {
		return engine != null ? engine.getBufferedPercentage() : 0;
	}

	/**
	 * Throws only in END or ERROR; with no engine the single value is stored for both sides, so
	 * prepareSource later applies it with setVolume.
	 */
	public void setVolume(float leftVolume) {
		synchronized (stateLock) {
			if(!inState(STATE_IDLE, STATE_INITIALIZED, STATE_PREPARED, STATE_PREPARING, STATE_STARTED,
				STATE_PAUSED, STATE_STOPPED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("setVolume"));
		}

		if(engine!=null) {
			engine.setVolume(leftVolume);
		}
		else{
			pendingVolumeRight = leftVolume;
			pendingVolumeLeft = leftVolume;
		}
	}

	/**
	 * A negative renderer index, as findTrackType returns when nothing matches, gives 0 without
	 * touching trackInfo.
	 */
	public int getTrackCount(int trackType) {
		return trackType>=0 ? trackInfo.getGroupCount(trackType) : 0;
	}

	public int getSelectedTrack(int trackType) {
		return trackType>=0 ? trackInfo.getSelectedGroup(trackType) : -1;
	}

	/**
	 * Calls select with the first argument true and no track indices, passing flags in the
	 * selection position.
	 */
	public void flushTracks(int trackType, int flags) {
		trackInfo.select(true, trackType, flags, null, false);
	}

	/**
	 * Analytics records a track change only when explicit track indices are given.
	 */
	public void selectTracks(int trackType, int selection, @Nullable int[] flags, boolean join) {
		trackInfo.select(false, trackType, selection, flags, join);
		if(playbackSession != null && flags != null) {
			playbackSession.analytics().onTrackChange(getCurrentPosition());
		}
	}

	/**
	 * Carries one renderer, group and track list to reapply when classifyError decides to switch
	 * audio tracks; join is passed on to selectTracks.
	 */
	private static final class TrackRestart {
		private final int rendererIndex;
		private final int groupIndex;
		private final int[] trackIndices;
		private final boolean join;

		public TrackRestart(int trackType, int selectiontype, int[] selectedTrack, boolean isJoin) {
			rendererIndex = trackType;
			groupIndex = selectiontype;
			trackIndices = selectedTrack;
			join = isJoin;
		}
	}

	/**
	 * Finds the first audio group whose first format is "audio/mp4a-latm" or "audio/raw" and
	 * returns a restart to it only if the currently selected group is a different one with some
	 * other non-null MIME type. Example: groups [E-AC-3, AAC] with group 0 selected returns group
	 * 1 with every track index; if group 0 were already AAC, null is returned. The new selection
	 * lists every track in that group.
	 */
	@Nullable
	private TrackRestart findAudioTrack() {
		int audioType = findTrackType(1);
		int trackCount = getTrackCount(audioType);

		int selected = -1;

		for (int i = 0; i < trackCount; i++) {
			TrackFormat[] formats = getTrackFormats(audioType, i);
			String mime = formats[0].sampleMimeType;
			if (mime != null && (mime.equals("audio/mp4a-latm") || mime.equals("audio/raw"))) {
				selected = i;
				break;
			}
		}

		if (selected != -1) {
			int curSelected = getSelectedTrack(audioType);
			if (curSelected != selected) {
				TrackFormat[] formats = getTrackFormats(audioType, curSelected);
				String mime = formats[0].sampleMimeType;
				// A current format that is null or already one of the two types makes a switch
				// pointless, so only a warning is logged.
				if (mime == null || mime.equals("audio/mp4a-latm")
					|| mime.equals("audio/raw") ) {
					PlayerLog.w(TAG, "The selected audio format  "+mime + " seems not supported" );
				}else {

					PlayerLog.i(TAG, "need to restart(" + curSelected + " -> " + selected + ")");
					TrackFormat[] newFormats = getTrackFormats(audioType, selected);
					int[] selection = new int[newFormats.length];
					for (int i = 0; i < newFormats.length; i++)
						selection[i] = i;
					return new TrackRestart(audioType, selected, selection, true);
				}
			}
		}
		return null;
	}

	/**
	 * fast=true skips the state check and is used by start and repeat; fast seeks suppress the
	 * following buffering report, while normal seeks set buffering so the next ready state reports
	 * completion. For a stream with a duration the target is clamped to [0, duration -
	 * seekOffset]; for a live stream it is turned from anchor-relative time into current-window
	 * time before clamping.
	 */
	public void seekTo(long timeMs, boolean fast) {
		synchronized(stateLock){
			if(!fast && !inState(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("seekTo"));

			if(engine==null)
				throw new IllegalStateException("Player is invalid : "+stateName());
		}

		if(playbackSession != null) {
			playbackSession.analytics().onSeek(getCurrentPosition());
		}

		if(!fast && streamAnalytics != null) {
			streamAnalytics.onSeekStart(getCurrentPosition());
		}

		if(fast){
			seekInProgress = true;
			buffering = false;
		} else {
			seekInProgress = false;
			// For one configured vendor, a target past the engine's maximum seek position is not
			// sent to the engine; seek completion is reported at once instead.
			if(AppConfig.vendor==Vendor.OKSUSU) {
				long max = getMaxSeekPosition();
				if(max != -9223372036854775807L && max < timeMs) {
					onPrepared();
					return;
				}
			}
			buffering = true;
			// Leaving COMPLETED for PAUSED keeps the next start from rewinding to 0.
			if(state == STATE_COMPLETED) {
				state = STATE_PAUSED;
			}
		}

		long seekPositionMs;
		long duration = getDuration();
		if ( duration != -9223372036854775807L) {
			seekPositionMs = clamp(0L, timeMs, duration - seekOffset);
		} else {
	        final Timeline.Window rw = currentWindow();
	        final long rwStartOffset = anchorWindow != null ? anchorWindow.getPositionInFirstPeriodMs() : 0L;
	        final long latVsSw = rw.getPositionInFirstPeriodMs() - rwStartOffset;

	        // Live targets use the same anchor-relative time that getCurrentPosition reports.
	        // Example: the window has moved 20000 ms past the anchor, so a target of 50000 becomes
	        // 30000 in the current window.
	        seekPositionMs = timeMs - latVsSw;

	        if (clampToRealtime) {
	        	// clamp seekPosition to allow seek to window end.
				long realTimeMs = SystemClock.elapsedRealtime();
	            long moveForwardMs = realTimeMs - elapsedAtWindow;
	            // The upper bound is the smaller of the wall-clock estimate and the window end,
	            // both turned back into current-window time by subtracting latVsSw.
	            seekPositionMs = clamp(0L, seekPositionMs, Math.min(moveForwardMs + rw.getDurationMs() - seekOffset, rw.getDurationMs() + latVsSw) - latVsSw);
	        } else {
	            // Continuing the example with liveEdgeMs 60000 and seekOffset 6000: 30000 is kept,
	            // while a target of 90000 (70000 in the window) is cut to 54000.
	            seekPositionMs = clamp(0L, seekPositionMs, liveEdgeMs - seekOffset);
	        }
		}

		engine.seekTo(seekPositionMs);
	}

	public long getCurrentPosition() {
		synchronized (stateLock) {
			if (!inState(STATE_IDLE, STATE_INITIALIZED, STATE_PREPARED, STATE_PREPARING, STATE_STARTED,
				STATE_PAUSED, STATE_STOPPED, STATE_COMPLETED)) {
				PlayerLog.w(TAG, invalidStateMessage("getCurrentPosition"));
				return 0L;
			}
		}

		if(engine==null)
			return 0;
		// Returns 0 with a warning in END or ERROR, and 0 without an engine. For live streams it
		// adds how far the current window has moved past the anchor: engine position 5000 in a
		// window 20000 ms past the anchor gives 25000.
		long position = engine.getCurrentPosition();
		if (anchorWindow != null) {
			final Timeline.Window rw = currentWindow();
			long rwStartOffset = rw.getPositionInFirstPeriodMs() - anchorWindow.getPositionInFirstPeriodMs();
			if(live) {
				position += rwStartOffset;
			}
		}

		return position;
	}

	/**
	 * Throws outside PREPARED, STARTED, PAUSED and COMPLETED or without an engine; seekTo calls it
	 * for one vendor on every non-fast seek.
	 */
	public long getMaxSeekPosition() {
		MediaEngine player;
		synchronized(stateLock){
			if(!inState(STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("getMaxSeekToTime"));

			player = engine;
			if(player==null)
				throw new IllegalStateException("Player is invalid : "+stateName());
		}

		return player.getMaxSeekPosition();
	}

	/**
	 * PREPARING passes the state check, but the engine is built later by prepareSource, so a call
	 * that comes too early throws for the null engine.
	 */
	public void setMediaClock(MediaClock clock) {
		MediaEngine player;
		synchronized(stateLock){
			if(!inState(STATE_PREPARED, STATE_PREPARING, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("setMediaClock"));

			player = engine;
			if(player==null)
				throw new IllegalStateException("Player is invalid : "+stateName());
		}

		player.setMediaClock(clock);
	}

	public MediaClock getMediaClock() {
		MediaEngine player;
		synchronized(stateLock){
			if(!inState(STATE_PREPARED, STATE_PREPARING, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("getMediaClock"));

			player = engine;
			if(player==null)
				throw new IllegalStateException("Player is invalid : "+stateName());
		}

		return player.getMediaClock();
	}

	public boolean isEnded() {
		return inState(STATE_END);
	}

	/**
	 * Also hands the plugin to an already created bandwidth meter; createBandwidthMeter covers a
	 * plugin that was set before prepare.
	 */
	public void setDrmPlugin(@NonNull DrmPlugin drm) {
		this.drm = drm;
		if (mBufferInfo instanceof BandwidthMeter) {
			((BandwidthMeter)mBufferInfo).setDrmPlugin(drm);
		}
	}

    /**
     * Returns a new object built from the engine's current sync info and the shared mSync, with
     * the same state rules as getMediaClock.
     */
    public Object getMultiviewSyncInfo() {
		MediaEngine player;
		synchronized(stateLock){
			if(!inState(STATE_PREPARED, STATE_PREPARING, STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("getMultiviewSyncInfo"));

			player = engine;
			if(player==null)
				throw new IllegalStateException("Player is invalid : "+stateName());
		}

    	return new MultiviewSync(player.getSyncInfo(), mSync);
	}

    /**
     * The argument must be a MultiviewSync, or the cast throws ClassCastException.
     */
    public void setMultiview(Object sync) {
		synchronized(stateLock){
			mSync.update((MultiviewSync) sync);
		}
    }

    /**
     * Duplicates are ignored by the set. The listener is added to the current engine now, and to
     * each later load task and engine built by prepare and prepareSource.
     */
    public void addListener(EventCallback listener) {
		eventListeners.add(listener);
		if(engine!=null)
			engine.addAnalyticsListener(listener);
	}

	public boolean isLive() {
        return live;
    }

	public boolean isBuffering() {
		return buffering;
	}

	public boolean isSeeking() {
		return seekInProgress;
	}

	// engineState 2 is the engine's buffering state.
	public boolean isLoading() {
		return engineState == 2;
	}

	/**
	 * Allowed from STARTED, PAUSED or COMPLETED; a second pause is a no-op. Pausing from COMPLETED
	 * leaves PAUSED, so a later start does not rewind. The position timer keeps running.
	 */
	public void pause() {
		//check valid state to pause
		synchronized(stateLock){
			if(!inState(STATE_STARTED, STATE_PAUSED, STATE_COMPLETED))
				throw new IllegalStateException(invalidStateMessage("pause"));

			if(engine==null)
				throw new IllegalStateException("Player is invalid : "+stateName());

			if(state==STATE_PAUSED)
				return;

			state = STATE_PAUSED;
		}

		if(playbackSession != null) {
			playbackSession.analytics().onPause(getCurrentPosition());
		}
		if(streamAnalytics != null) {
			streamAnalytics.onPause(getCurrentPosition());
		}

	    setPlaying(false);
	}

	/**
	 * Throws in ERROR; true only in STARTED with an engine that also reports playing.
	 */
	public boolean isPlaying() {
		synchronized(stateLock){
			if(inState(STATE_ERROR))
				throw new IllegalStateException(invalidStateMessage("isPlaying"));

			return state==STATE_STARTED && engine!=null && engine.isPlaying();
		}
	}

	/**
	 * True only in the IDLE state.
	 */
	public  boolean isReady() {
		return inState(STATE_IDLE);
	}

	public void setPlayerListener(PlayerListener listener) {
		this.playerListener = listener;
	}

    public void setSessionListener(SessionListener listener) {
		this.sessionListener = listener;
	}

	/**
	 * The position timer starts only for network URLs and only if it is not already running;
	 * engine must exist.
	 */
	private void setPlaying(boolean playing) {
		if(networkUrl && playing && !positionTimer.running)
			positionTimer.start();
		engine.setPlayWhenReady(playing);
	}

	/**
	 * Returns the index of the first renderer whose type equals trackType, or -1 when none does;
	 * callers pass -1 on to the track queries, which treat negatives as "none". engine must exist.
	 */
	public int findTrackType(int trackType) {
		int count = engine.getRendererCount();
		for(int type=0;type<count;type++){
			if(trackType==engine.getRendererType(type))
				return type;
		}
		return -1;
	}

	public TrackFormat[] getTrackFormats(int trackType, int trackGroup) {
		if(trackType>=0){
			return trackInfo.getFormats(trackType, trackGroup);
		}
		return new TrackFormat[0];
	}

	/**
	 * License requests use a PLAYBACK data source built with both Cronet and OkHttp turned off, so
	 * they always go through the default HTTP factory. With a DRM plugin the callback is
	 * LicenseHttpCallback, otherwise IbisMediaDrmCallback; the builder uses multi-session mode, an
	 * empty key request parameter map and the request tag when one is set.
	 */
	@RequiresApi(18)
	private DrmMediaSource createDrmMediaSource(String userAgent) {
		HttpDataSource.Factory dataSourceFactory = createDataSourceFactory(context, userAgent, null,
			RequestInfo.RequestType.PLAYBACK, false, false, options.skipHostnameVerification);
		LicenseCallback drmCallback;
		if (drm != null) {
			drmCallback = new LicenseHttpCallback(drm, dataSourceFactory, options);
		} else {
			PlayerLog.w(TAG, "uses IbisMediaDrmCallback");
			drmCallback = new IbisMediaDrmCallback(dataSourceFactory, options);
		}
		DrmRequestConfig drmRequestConfig = new DrmRequestConfig();
		String requestTag = options.drmRequestTag;
		if (requestTag != null) {
			drmRequestConfig.setTag(requestTag);
		}

		DrmMediaSource.Builder dh = new DrmMediaSource.Builder(new MediaDrmHelper.Provider(context)).setRequestConfig(drmRequestConfig)
			.setKeyRequestParameters(new HashMap<String, String>()).setMultiSession(true).setOptions(options);
		dh.setLimits(2, 1);

		return dh.build(drmCallback);
	}

	/**
	 * Wraps the chosen HTTP factory in a FilteringDataSourceFactory and adds filters in a fixed
	 * order: the two vendor filters for one configured vendor, the manifest source params when
	 * given, DefaultFilter, StatsFilter, then ConfigFilter when a filter config is set.
	 */
	public static DataSource.Factory buildMediaSourceFactory(Context context, @Nullable String userAgent, @Nullable TransferListener transferListener, PlayerOptions options,
			@Nullable SourceCache.Config cache, RequestInfo.RequestType requestType, @Nullable ManifestParams.Factory sourceParams, boolean useCronet, boolean useOkHttp) {
		FilteringDataSourceFactory factory = new FilteringDataSourceFactory(context, transferListener,
			createDataSourceFactory(context, userAgent, transferListener, requestType, useCronet, useOkHttp, options.skipHostnameVerification));
		if (AppConfig.vendor == Vendor.OKSUSU) {
			factory.addFilter(new VendorFilter.Factory(options));
			factory.addFilter(new VendorAuthFilter.Factory());
		}
		if (sourceParams != null) {
			factory.addFilter(sourceParams);
		}
		factory.addFilter(new DefaultFilter.Factory()).addFilter(new StatsFilter.Factory());
		if (options.filterConfig != null) {
			factory.addFilter(new ConfigFilter.Factory(context, options.filterMode, options.filterConfig));
		}
		return factory;
	}

	public static HttpDataSource.Factory createDataSourceFactory(Context context, @Nullable String userAgent,
													   @Nullable TransferListener transferListener, RequestInfo.RequestType requestType, boolean useCronet, boolean useOkHttp, boolean skipHostnameVerification) {

		PlayerLog.d(TAG, "datasource config: cro=" + useCronet + " okh=" + useOkHttp + " sslhv=" + !skipHostnameVerification);
		// Preference order: Cronet when enabled and CronetProvider returns an engine, then OkHttp
		// when enabled and available, then DefaultHttpDataSource; each fallback is logged.
		if(useCronet)
		{
			CronetEngineWrapper cronetEngine = CronetProvider.get(context);
			if(cronetEngine != null) {
				// All calls share one single-thread executor for Cronet.
				CronetDataSource.Factory factory = new CronetDataSource.Factory(cronetEngine, CRONET_EXECUTOR)
						   .setUserAgent(userAgent)
						   .setRequestType(requestType)
						   .setTransferListener(transferListener);

				PlayerLog.d(TAG, "Use Cronet");
				return factory;
			}

			PlayerLog.w(TAG, "Cronet is enabled but not available.");
		}

		if(useOkHttp) {
			if(OkHttpSupport.isAvailable()) {
				PlayerLog.d(TAG, "OkHTTP is available");
				// The first argument is 3 when hostname verification is skipped and 0 otherwise.
				OkHttpClient.Builder builder = OkHttpSupport.newClientBuilder(skipHostnameVerification ? 3 : 0, requestType);
				// Limits the client to HTTP/1.1, so no HTTP/2 connection is used.
				builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
				OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(builder.build())
						.setTransferListener(transferListener);
				if(userAgent != null)
					factory.setUserAgent(userAgent);
				return factory;
			}
			PlayerLog.d(TAG, "OkHTTP is not available");
		}

		// The only branch that also sets the request type on the factory directly.
		DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
				.setTransferListener(transferListener)
				.setSkipHostnameVerification(skipHostnameVerification);
		if(userAgent != null)
			factory.setUserAgent(userAgent);
		factory.setRequestType(requestType);

		return factory;
	}

	/**
	 * State codes; stateName maps each one to text for error messages.
	 */
	private static final int STATE_IDLE = 1;
    private static final int STATE_INITIALIZED = 2;
    private static final int STATE_PREPARING = 3;
    private static final int STATE_PREPARED = 4;
    private static final int STATE_STARTED  = 5;
    private static final int STATE_PAUSED  = 6;
    private static final int STATE_STOPPED  = 7;
    private static final int STATE_COMPLETED  = 8;
    private static final int STATE_END  = 9;
    private static final int STATE_ERROR  = 10;
    private int state = STATE_IDLE;
	/**
	 * The lock is the player object itself, so any outside code that synchronizes on the player
	 * contends with these state checks.
	 */
	private final Object stateLock = this;

	private String stateName() {
		switch(state){
		case STATE_IDLE:return "IDLE";
		case STATE_INITIALIZED:return "INITIALIZED";
        case STATE_PREPARING:return "PREPARING";
        case STATE_PREPARED:return "PREPARED";
        case STATE_STARTED:return "STARTED";
        case STATE_PAUSED:  return "PAUSED";
        case STATE_STOPPED:  return "STOPPED";
        case STATE_COMPLETED:return "COMPLETED";
        case STATE_END:return "END";
        case STATE_ERROR:return "ERROR";
        default:
			return "UNKNOWN";
		}
	}

	/**
	 * True when state equals any given code; with no arguments it returns false. It does not take
	 * the lock itself.
	 */
	private boolean inState(final int...STATES) {
		for(int STATE : STATES)
			if(STATE == state) return true;
		return false;
	}

	private String invalidStateMessage(String api) {
		return api+"() is called in the invalid "+stateName()+" state";
	}

	private final Set<EventCallback> eventListeners = new HashSet<>();
	private boolean authCompleted = false;
	@Nullable
	private AuthSession authSession;

	/**
	 * type uses the codes listed on classifyError; payload is a TrackRestart only for type 3 and
	 * null otherwise.
	 */
	private static class RestartDecision {
		final int type;
		@Nullable
		final Object payload;

		RestartDecision(int x, @Nullable Object y) {
			type = x; payload = y;
		}
	}

	// 0: report the error, 1: prepare again, 2: move to the live position, 3: switch the audio track
	private RestartDecision classifyError(Throwable throwable) {
		// Restarts are considered only when restartOnError is set, the player has been prepared
		// and the resolved what is 1; anything else gives 0. Code -101401 gives 1 and -100553
		// gives 2. For audio recovery, -100806 always qualifies and -100800 only when an
		// AudioOutput.ConfigurationException is in the cause chain; either still needs
		// findAudioTrack to return a track. Example: what 1, extra -100800 with no such cause
		// falls through to 0.
		ErrorCodes.Status status = ErrorCodes.resolve(throwable);
		int errType = status.what;
		int code = status.extra;
		PlayerLog.d(TAG, "shouldRestart "
			+ " opt=" + options.restartOnError
			+ " prep=" + prepared
			+ " live=" + live
			+ " what=" + errType
			+ " extra=" + code);

		if(!options.restartOnError) {
			return new RestartDecision(0, null);
		}
		if (!prepared) {
			return new RestartDecision(0, null);
		}
		if (errType != 1) {
			return new RestartDecision(0, null);
		}

		if (code == -101401) {
			PlayerLog.i(TAG, "recover playback error: " + errType + "/" + code);
			return new RestartDecision(1, null);
		} else if (code == -100806
			|| code == -100800) {
			if (options.recoverAudioFormatError) {
				PlayerLog.i(TAG, "check for audio error recovery: " + errType + "/" + code);
				boolean restartFlag =
					(code == -100806
					|| (code == -100800 && ErrorCodes.hasCause(throwable, AudioOutput.ConfigurationException.class)));
				if (restartFlag) {
					TrackRestart nextTracks = findAudioTrack();
					if (nextTracks != null) {
						PlayerLog.i(TAG, "recover audio format error: " + errType + "/" + code);
						return new RestartDecision(3, nextTracks);
					}
				}
			}
		} else if (code == -100553) {
			PlayerLog.i(TAG, "recover live playback error: " + errType + "/" + code);
			return new RestartDecision(2, null);
		}
		return new RestartDecision(0, null);
	}

	/**
	 * Receives engine events, media source and DRM events registered on mainHandler in
	 * prepareSource, and playback session callbacks; several overrides are empty.
	 */
	class EventListener implements PlayerEvents.Listener, MediaSourceEventListener, DrmEventListener, PlaybackSession.Callback {

		@Override
		public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
			PlayerLog.d(TAG, String.format(Locale.US, "chunk load canceled: %s/%s/%s @[%s~%s] %.3f @%d/#%d format:%s %s",
				dataTypeName(mediaLoadData.dataType), trackTypeName(mediaLoadData.trackType), selectionReasonName(mediaLoadData.trackSelectionReason),
				TimeFormat.formatMs(mediaLoadData.mediaStartTimeMs), TimeFormat.formatMs(mediaLoadData.mediaEndTimeMs),
				loadEventInfo.elapsedRealtimeMs/1000.0, loadEventInfo.bytesLoaded, loadEventInfo.dataSpec.position, describeFormat(mediaLoadData.trackFormat), loadEventInfo.uri.getPath()));
		}

		@Override
		public void onPlayerError(PlaybackException v) {
			handleError(v);
		}

		/**
		 * Session analytics counts every chunk error; stream analytics gets only video (2) and
		 * default (0) track loads, with bytesLoaded cast to int.
		 */
		@Override
		public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
			if(playbackSession != null) {
				playbackSession.analytics().onChunkLoadError();
			}
			ErrorCodes.Status status = ErrorCodes.resolve(error);
			PlayerLog.d(TAG, String.format(Locale.US, "chunk load err (%d, %d): %s/%s/%s @[%s~%s] %.3f format:%s %s, %s",
				status.what, status.extra,
				dataTypeName(mediaLoadData.dataType), trackTypeName(mediaLoadData.trackType), selectionReasonName(mediaLoadData.trackSelectionReason),
				TimeFormat.formatMs(mediaLoadData.mediaStartTimeMs),
				TimeFormat.formatMs(mediaLoadData.mediaEndTimeMs),
				loadEventInfo.elapsedRealtimeMs/1000.0, describeFormat(mediaLoadData.trackFormat), describeUri(loadEventInfo.dataSpec.uri), error
				));
			if(streamAnalytics != null) {
				if(mediaLoadData.trackType == 2 ||
					mediaLoadData.trackType == 0) {
					streamAnalytics.onSegmentDownloaded(error, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs,
						(int)loadEventInfo.bytesLoaded, loadEventInfo.loadDurationMs, loadEventInfo.responseHeaders, mediaLoadData.trackFormat);
				}
			}
		}

		/**
		 * Only the first non-zero delay is kept; later reports are ignored until reset sets
		 * seekOffset back to 0.
		 */
		@Override
		public void onPresentationDelay(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, long presentationDelayMs) {
			PlayerLog.d(TAG, "presentation delay "+presentationDelayMs);
			if(seekOffset==0)
				seekOffset = presentationDelayMs;
		}

		/**
		 * Posts what 202 with both arguments 0; onDrmSessionManagerError posts the same what with
		 * resolved error codes.
		 */
		@Override
		public void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, UUID drmUUID, DrmSessionManager.KeyInfo keyInfo, @Nullable byte[] keyResponse) {
			sendMessageWithObject(202, 0,0, keyInfo);
			if(playbackSession != null) {
				playbackSession.analytics().onDrmKeysLoaded(drmUUID, keyInfo.keys, false);
			}
		}

		@Override
		public void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, UUID drmUUID) {
			if(playbackSession != null) {
				playbackSession.analytics().onDrmReleased();
			}
		}

		/**
		 * trackInfo is refreshed before code 100107 is posted, so a receiver sees the new
		 * selection.
		 */
		@Override
		public void onTracksChanged(TrackGroupArray player, TrackSelectionArray trackSelections) {
			trackInfo.update(trackSelections);
			sendMessage(200, 100107, 0);
		}

		/**
		 * Only media chunks (dataType 1) of video or default tracks with a known bitrate count.
		 * Session analytics gets every such load; code 1000010 is posted only on a bitrate change.
		 */
		@Override
		public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
			if(playbackSession != null && (mediaLoadData.trackType == 0 || mediaLoadData.trackType == 2)) {
				if(mediaLoadData.dataType == 1 && mediaLoadData.trackFormat != null && mediaLoadData.trackFormat.bitrate != -1) {
					playbackSession.analytics().onBitrateLoad(mediaLoadData.mediaStartTimeMs, mediaLoadData.trackFormat.bitrate);
				}
			}
			PlayerLog.d(TAG, String.format(Locale.US, "chunk load start: %s/%s/%s @[%s~%s] %.3f format:%s %s",
				dataTypeName(mediaLoadData.dataType), trackTypeName(mediaLoadData.trackType), selectionReasonName(mediaLoadData.trackSelectionReason),
				TimeFormat.formatMs(mediaLoadData.mediaStartTimeMs), TimeFormat.formatMs(mediaLoadData.mediaEndTimeMs),
				loadEventInfo.elapsedRealtimeMs/1000.0, describeFormat(mediaLoadData.trackFormat), describeUri(loadEventInfo.uri)));

			if(mediaLoadData.dataType == 1 && mediaLoadData.trackFormat != null && mediaLoadData.trackFormat.bitrate != -1
				&& (mediaLoadData.trackType == 2 || mediaLoadData.trackType == 0)){
				if(lastVideoBitrate != mediaLoadData.trackFormat.bitrate) {
					sendMessage(200, 1000010, mediaLoadData.trackFormat.bitrate);
					// A new bitrate restarts the chunk sequence check in onLoadCompleted.
					lastSeq = -1;
					lastVideoBitrate = mediaLoadData.trackFormat.bitrate;
				}
			}
		}

		@Override
		public void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, UUID drmUUID) {

		}

		@Override
		public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

		}

		@Override
		public void onUpstreamDiscarded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
			PlayerLog.d(TAG, "upstream discarded: "+ trackTypeName(mediaLoadData.trackType) + ", " + TimeFormat.formatMs(mediaLoadData.mediaStartTimeMs) + "~" + TimeFormat.formatMs(mediaLoadData.mediaEndTimeMs));
		}

		@Override
		public void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {

		}

		/**
		 * Logs every window, then decides liveness from window 0's manifest: DASH uses dynamic,
		 * Smooth Streaming isLive, HLS the absence of an end tag, and any other manifest counts as
		 * not live. For a non-empty live timeline it captures the anchor window once and refreshes
		 * liveEdgeMs, windowStartUs and windowEndMs from the current window.
		 */
		@Override
		public void onTimelineChanged(Timeline timeline, int reason) {
			PlayerLog.d(TAG, String.format(Locale.US, "=== timeline changed: reason=%d", reason));

			for(int i=0;i<timeline.getWindowCount();i++) {
				Timeline.Window w = new Timeline.Window();
				timeline.getWindow(i, w);
				PlayerLog.d(TAG, String.format(Locale.US, "timeline changed: window [%d/%d]: defaultPos=%s, posInFP=%s st=%s ed=%s (dur=%s) pst=%s epoch-off=%s",
					i, timeline.getWindowCount(),
					TimeFormat.formatMs(w.getDefaultPositionMs()),
					TimeFormat.formatMs(w.getPositionInFirstPeriodMs()),
					TimeFormat.formatMs(w.windowStartTimeMs), TimeFormat.formatMs(w.windowStartTimeMs
						!= -9223372036854775807L? (w.getDurationMs()+w.windowStartTimeMs): -9223372036854775807L),
					TimeFormat.formatMs(w.getDurationMs()), TimeFormat.formatMs(w.presentationStartTimeMs), TimeFormat.formatMs(w.elapsedRealtimeEpochOffsetMs)
					));
			}

			boolean live = false;
			Object manifest = timeline.getWindowCount()>0 ? timeline.getWindow(0, new Timeline.Window()).manifest : null;
			if(manifest instanceof DashManifest) {
				live = ((DashManifest)manifest).dynamic;
			}else if(manifest instanceof SsManifest) {
				live = ((SsManifest)manifest).isLive;
			} else if(manifest instanceof HlsManifest) {
				HlsMediaPlaylist module = ((HlsManifest)manifest).mediaPlaylist;
				live = !module.hasEndTag;
				// A live low-latency HLS playlist triggers the one-time swap to the short-buffer
				// load control.
				if(live && module.isLowLatency()) {
					ensureLoadControl();
				}

				analyticsTracker.track(module, this::postAnalytics);
			}

			IbisPlayer.this.live = live;

			// Uses the engine's current window index, not window 0, for the anchor and live edge.
			if(!timeline.isEmpty() && IbisPlayer.this.live) {
		        final int wi = engine.getCurrentWindowIndex();
	        	final Timeline.Window rw = new Timeline.Window();
	        	timeline.getWindow(wi, rw);

	        	// The anchor is kept across timeline updates; only reset clears it, and
	        	// elapsedAtWindow records when it was taken.
	        	if (anchorWindow == null) {
	        		anchorWindow = rw;
		            elapsedAtWindow = SystemClock.elapsedRealtime();
	        	}
        		liveEdgeMs = rw.getDurationMs();
        		windowStartUs = rw.windowStartTimeMs;
				windowEndMs = rw.getDurationMs() + rw.getPositionInFirstPeriodMs();
        	}
		}

		@Override
		public void onDrmSessionReleased(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {

		}

		/**
		 * seekInProgress is cleared on every callback, even a repeated state, and its old value
		 * kept as wasSeeking; nothing else happens unless the state changed. State 2 may report
		 * buffering start, 3 handles first preparation, seek completion or buffering end, and 4
		 * handles repeat or completion.
		 */
		@Override
		public void onPlaybackStateChanged(int playbackState) {
			Assertions.checkNotNull(engine);
			final boolean changed = engineState != playbackState;
			engineState = playbackState;

			final boolean wasSeeking = seekInProgress;
			if(seekInProgress){
				seekInProgress = false;
			}

			if(!changed) return;

			switch (playbackState) {
			case 2:
				// Buffering start is reported only after preparation, outside a user seek, not
				// right after a fast seek, and only for network URLs.
				if(!prepared || buffering || wasSeeking || !networkUrl) break;

				sendMessage(200, 701, 0);
				if(playbackSession != null) {
					playbackSession.analytics().onBufferingStart();
				}
				if(streamAnalytics != null) {
					streamAnalytics.startBuffering();
				}
			break;
			case 3:
				// The first ready state after prepare: the state becomes PREPARED under the lock
				// and prepareRequested is cleared, so this branch runs once per prepare.
				if (!prepared && prepareRequested) {
						if(buffering)
							buffering = false;
						if(seekInProgress)
							seekInProgress = false;

						synchronized(stateLock){
							prepared = true;
							prepareRequested = false;
							state = STATE_PREPARED;
						}

						if(streamAnalytics != null) {
							streamAnalytics.setMediaInfo(currentMimeType,
								getDuration());
							streamAnalytics.onBufferEnd(getCurrentPosition(), true);
						}

						// Any exception while reading formats is only printed, leaving
						// maxAudioBitrate at -1.
						try {
							int trackType = findTrackType(2);
							int selection  = trackInfo.getSelectedGroup(trackType);

							if(selection >= 0) {
								TrackFormat[] formats = getTrackFormats(trackType, selection);
								for (TrackFormat f : formats) {
									if (maxAudioBitrate < f.bitrate) {
										maxAudioBitrate = f.bitrate;
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						selectAllTracks();

						if(mBufferInfo.getBitrateEstimate() > 0) {
							sendMessage(200, 1000002, (int) mBufferInfo.getBitrateEstimate());
						}
						// For one configured vendor, code 704 carries bitrate / 8 * 40; with the
						// 4000000 default that is 500000 * 40 = 20000000.
						if (AppConfig.vendor == Vendor.OKSUSU) {
							int bitrate = maxAudioBitrate <= 0 ? 4000000 : maxAudioBitrate;
							sendMessage(200, 704, bitrate / 8 * 40);
						}

					// Posts message 1 now only if no authentication is pending; otherwise the auth
					// callback does it later.
					checkPreparation();

						if(networkUrl){
							positionTimer.start();
						}
					} else if(buffering) {
						// A user seek has finished buffering, so completion is reported instead of
						// buffering end.
						onPrepared();
					} else if(seekInProgress){
						seekInProgress = false;
					} else {
						if(networkUrl) {
							sendMessage(200, 702, 0);
							if(playbackSession != null) {
								playbackSession.analytics().onBufferingEnd();
							}
						}
						if(streamAnalytics != null) {
							streamAnalytics.onBufferEnd(getCurrentPosition(), false);
						}
					}
                break;
       case 4: {
           // In case of repeat mode, restart :
           if(repeat) {
        	   // Repeat mode rewinds with a fast seek and keeps playing; state stays as it is.
        	   seekTo(0L, true);
        	   engine.setPlayWhenReady(true);
		   }
           else {
        	   // A seek still waiting is reported as finished first; then the timer stops,
        	   // playback halts at normal speed, state becomes COMPLETED, session reporting ends
        	   // and what 2 is posted.
        	   if(buffering)
        		   onPrepared();
        	   positionTimer.stop();
	        	engine.setPlayWhenReady(false);
				engine.setPlaybackParameters(PlaybackSpeed.DEFAULT);
					synchronized(stateLock){
						state = STATE_COMPLETED;
					}
						if(playbackSession != null) {
							playbackSession.analytics().onCompleted();
							playbackSession.stopReporting();
						}
	        	sendMessageWhat(2);
	        }
		   }
	       }
		}

		/**
		 * Posts what 202 with the resolved error codes and the key info, which may be null.
		 */
		@Override
		public void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception exception, @Nullable DrmSessionManager.KeyInfo drmInfo) {
			ErrorCodes.Status status = ErrorCodes.resolve(exception);
			sendMessageWithObject(202, status.what, status.extra, drmInfo);
		}

		@Override
		public void onIsLoadingChanged(boolean isLoading) {
		}

		@Override
		public void onSessionError(Exception error) {
			PlayerLog.e(TAG, "qoe error: "+error, error);
		}

		@Override
		public void onDrmSessionClosed(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {

		}

		/**
		 * Logs each finished chunk with its delivered-to-declared bitrate ratio, runs the live
		 * sequence check for one vendor and passes video or default chunks to stream analytics.
		 */
		@Override
		public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
			TrackFormat f = mediaLoadData.trackFormat;

			double ratio;
			if(f != null && f.bitrate != -1 && mediaLoadData.mediaStartTimeMs != -9223372036854775807L
				&& mediaLoadData.mediaEndTimeMs != -9223372036854775807L && mediaLoadData.mediaStartTimeMs != mediaLoadData.mediaEndTimeMs) {
				// Bits per second of media time over the declared bitrate, with integer division
				// first. Example: 1000000 bytes for 4000 ms of media gives 8000000000 / 4000 =
				// 2000000 b/s; at a declared 2500000 that prints "80%".
				ratio = (double) (loadEventInfo.bytesLoaded * 8000L / (mediaLoadData.mediaEndTimeMs - mediaLoadData.mediaStartTimeMs)) / f.bitrate;
			} else {
				ratio = -1.0;
			}

			// The Kbps figure is bytes * 8 / (loadDurationMs + 1); the +1 avoids dividing by zero,
			// e.g. 1000000 bytes in 999 ms gives 8000.
			PlayerLog.d(TAG, String.format(Locale.US, "chunk load end: %s/%s/%s @[%s~%s] %.3f %db/%dms(%dKbps) r=%s format:%s %s",
				dataTypeName(mediaLoadData.dataType), trackTypeName(mediaLoadData.trackType), selectionReasonName(mediaLoadData.trackSelectionReason),
				TimeFormat.formatMs(mediaLoadData.mediaStartTimeMs), TimeFormat.formatMs(mediaLoadData.mediaEndTimeMs),
				loadEventInfo.elapsedRealtimeMs/1000.0, loadEventInfo.bytesLoaded, loadEventInfo.loadDurationMs,
				(loadEventInfo.bytesLoaded * 8L / (loadEventInfo.loadDurationMs + 1L)),
				ratio < 0.0 ? "n/a" : ((int) (ratio*100.0)+"%"),
				describeFormat(mediaLoadData.trackFormat),
				describeUri(loadEventInfo.uri)));

			// Live media chunks only: an index below the previous one posts 1000051, a jump of
			// more than one posts 1000052. Example: after 100, chunk 103 posts 1000052 and chunk
			// 101 posts nothing; lastSeq then takes the new index.
			if(AppConfig.vendor == Vendor.OKSUSU && mediaLoadData.dataType == 1 && isLive()) {
				if(lastSeq >= 0 && mediaLoadData.chunkIndex < lastSeq) {
					sendMessage(200, 1000051, (int)TimeUtil.convert(loadEventInfo.loadDurationMs));
				} else if( lastSeq >=0 && mediaLoadData.chunkIndex > lastSeq+1) {
					sendMessage(200, 1000052, (int)TimeUtil.convert(loadEventInfo.loadDurationMs));
				}
				lastSeq = mediaLoadData.chunkIndex;
			}

			if(streamAnalytics != null) {
				if(mediaLoadData.trackType == 2 ||
					mediaLoadData.trackType == 0) {
					streamAnalytics.onSegmentDownloaded(null, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs,
						(int)loadEventInfo.bytesLoaded, loadEventInfo.loadDurationMs, loadEventInfo.responseHeaders, mediaLoadData.trackFormat);
				}
			}
		}

		/**
		 * arg2 carries the number of map entries.
		 */
		private void postAnalytics(Map map) {
			sendMessageWithObject(200, 1000071, map.size(), map);
		}

		/**
		 * Unknown values of 10000 or more are labelled custom_, anything else undef_; dataTypeName
		 * and trackTypeName follow the same rule.
		 */
		private String selectionReasonName(int reason) {
			switch(reason) {
			case 0:     return "unknown";
			case 1:     return "initial";
			case 2:      return "manual";
			case 3:  return "adaptive";
			case 4:   return "trickPlay";
			default:
				return reason >= 10000 ? ("custom_"+reason) : ("undef_"+reason);
			}
		}

		/**
		 * Example: bitrate 128000 prints "125K(128000)"; size and frame rate appear only when both
		 * dimensions are known, and channels as mono, stereo or "Nch" only when channel count and
		 * sample rate are known.
		 */
		private String describeFormat(@Nullable TrackFormat format) {
			if(format==null)
				return "no-format";

			return (""
				+(format.bitrate/1024)+"K("+format.bitrate+") "
				+format.codecs+", "
				+format.sampleMimeType+" lang="+(format.language==null?"undef":format.language)
				+(format.width!=-1 && format.height!=-1 ? " ["+format.width+"x"+format.height+", "+format.frameRate+"]" : "")
				+(format.channelCount!=-1 && format.sampleRate != -1
				? (" ["+(format.channelCount==1 ? "mono" : format.channelCount==2?"stereo":format.channelCount+"ch")+", "+format.sampleRate+"Hz]") : ""));

		}

		private String dataTypeName(int dataType) {
			switch(dataType) {
			case 0:     return "unknown";
			case 1:   return "media";
			case 2:  return "mediaInit";
			case 3:      return "drm";
			case 4:     return "manifest";
			default:
				return dataType >= 10000 ? ("custom_"+dataType) : ("undef_"+dataType);
			}
		}

		private String trackTypeName(int trackType) {
			switch(trackType) {
			case -1:		return "unknown";
			case 0:		return "default";
			case 1:		return "audio";
			case 2:		return "video";
			case 3:		return "text";
			case 5:    return "metadata";
			default:
                return trackType >= 10000 ? ("custom_"+trackType) : ("undef_"+trackType);
			}
		}

		/**
		 * A URI with no path is printed whole; otherwise the path, plus the sequence number when
		 * ManifestParams.sequenceOf finds one.
		 */
		private String describeUri(Uri uri) {
			String path = uri.getPath();
			if(path==null)
				return uri.toString();

			final long seq = ManifestParams.sequenceOf(uri);
			if (seq != -1) {
				return path+"(seq:"+seq+")";
			}
			return path;
		}

	};

	/**
	 * Adds the metric type to the caller's map before posting it, so the map must be mutable.
	 */
	private void postMetric(String typeName, Map entries) {
		entries.put("_metric_type_", typeName);
		IbisPlayer.this.sendMessageWithObject(200, 1000061, 0, entries);
	}

	/**
	 * Safe to call repeatedly: each part is released once and its field nulled or flag cleared.
	 */
	private void releasePlayer() {
		if(progressHandler != null) {
			progressHandler.removeCallbacksAndMessages(null);
			progressHandler = null;
		}
		if(playbackSession != null) {
			playbackSession.stopReporting();
			playbackSession.release();
			playbackSession = null;
		}

		if(pluginOpened){
			try{
				// The flag is cleared before close, so a close that throws is logged and not
				// retried.
				pluginOpened = false;
				Assertions.checkNotNull(drm).close();
			}catch(Exception ex){
				PlayerLog.d(TAG, "error while closing plugin: "+ex);
			}
		}
	}

	/**
	 * 1 when no engine exists, otherwise the engine's playback state.
	 */
	private int engineStateOrIdle() {
		if(engine==null)
			return 1;

		return engine.getPlaybackState();
	}

	/**
	 * Returns a fresh Window for the engine's current index; engine must exist and its timeline
	 * must contain that index.
	 */
	private Timeline.Window currentWindow() {
		Timeline timeline = engine.getCurrentTimeline();
		int windowIndex = engine.getCurrentWindowIndex();
		Timeline.Window window = new Timeline.Window();
		timeline.getWindow(windowIndex, window);
		return window;
	}

	/**
	 * Replaces the load control once, with the short-buffer variant.
	 */
	private void ensureLoadControl() {
		if(loadControlSet)
			return;

		// The flag is set before the attempt, so an engine that cannot replace its load control is
		// not asked again.
		loadControlSet = true;
		LoadControl loadControl = createLoadControl(true);
		if(!engine.replaceLoadControl(loadControl))
			PlayerLog.w(TAG, "replacing a load control is not supported");

	}

	/**
	 * Three variants: lowLatency gives equal minimum and maximum buffers of bufferMs with 1000 ms
	 * playback thresholds; a positive targetLatencyMs gives LowLatencyLoadControl; otherwise the
	 * default control, with the custom buffer added only when it is enabled, the size is not -1
	 * and the time is positive.
	 */
	private LoadControl createLoadControl(boolean lowLatency) {
		int minBufMs = options.bufferMs;
    	int bufferForPlaybackMs = options.bufferForPlaybackMs;
		int bufferAfterRebufferMs = options.bufferForPlaybackAfterRebufferMs;
    	long targetLatencyMS = options.targetLatencyMs;

    	if(lowLatency){
    		return new DefaultLoadControl.Builder().setBufferDurationsMs(minBufMs, minBufMs, 1000, 1000)
    			.setTargetBufferBytes(26214400)
    			.build();
    	}

    	if (targetLatencyMS > 0 ) {
    		return new LowLatencyLoadControl.Builder(targetLatencyMS).setBufferMs(minBufMs).setPlaybackBuffers(bufferForPlaybackMs, bufferAfterRebufferMs).build();
    	}

		DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder()
			.setBufferDurationsMs(minBufMs, minBufMs, bufferForPlaybackMs, bufferAfterRebufferMs)
			.setTargetBufferBytes(26214400);
		if( options.customBufferEnabled) {
			if (options.customBufferSize != -1 && options.customBufferMs > 0) {
				builder.setCustomBuffer(true, options.customBufferSize, options.customBufferMs, options.customBufferMs);
			}
		}

		return builder.build();
	}

	/**
	 * @param start start position in milliseconds.
	 */
	public void prepare(long start) {
		// Allowed from INITIALIZED or STOPPED and moves to PREPARING before anything else runs. It
		// resets per-stream counters, opens the DRM plugin, sets up analytics and the bandwidth
		// meter, builds the key, releases any old engine and starts the load task. Preparation
		// finishes asynchronously: the load task's callback leads to prepareSource, and message 1
		// follows once the engine is ready.
		synchronized(stateLock){
		    if(!inState(STATE_INITIALIZED, STATE_STOPPED))
		    	throw new IllegalStateException(invalidStateMessage("prepare"));
			state = STATE_PREPARING;
		}

		Assertions.checkNotNull(context);

		lastSeq = -1;
		lastVideoBitrate = -1;
		lastReportedBitrate = -1;
		maxAudioBitrate = -1;
		prepareRequested = true;
        eventListener = new EventListener();
		if(TextUtils.isEmpty(url)){
			throw new IllegalStateException("no URL or an empty URL");
		}
		// A DrmException from opening the plugin surfaces here as IllegalStateException.
		ensurePluginOpened();

		// Session analytics starts only with a DRM plugin, an auth URI and a manifest URI;
		// ProgressHandler then polls every 250 ms.
		if(drm != null && authUri != null && manifestUri != null) {
			playbackSession = new PlaybackSession(context, manifestUri, drm, playerHandler,
				eventListener);
			SessionAnalytics analytics = playbackSession.analytics();
			analytics.setContentUrl(url);
			playbackSession.start();
			analytics.startSession();
			for (String key : playerParams.keys()) {
				analytics.setParam(key, playerParams.getDisplayValue(key));
			}
			progressHandler = new ProgressHandler(playerHandler.getLooper(), playbackSession, this);
			progressHandler.sendEmptyMessage(123);
		}

		if(options.useStreamAnalytics) {
			IbisPlayer player = this;
			streamAnalytics = new StreamAnalytics(context, playerHandler,
				(type, entries) -> player.postMetric(type, entries));
			streamAnalytics.resetFirstFrameTimer();
		}

		// Replaces any user agent from the player configuration.
		userAgent = NetworkUtil.userAgent(context);
		// Decided per prepare from the configured vendor.
		clampToRealtime = AppConfig.vendor == Vendor.TVBANK;

		// initialize listeners
		BandwidthMeter bandwidthMeter = createBandwidthMeter();
		mBufferInfo = bandwidthMeter;
		transferListener = bandwidthMeter;
		forwarder = new ForwardingListener();

		//create media source
		Key.Builder builder = new Key.Builder().setUri(url).setHeaders(headers);
		// A negative start leaves the key without a start position.
		if(start>=0)
			builder.setStartPositionMs(start);
		Key key = builder.build();

		//create load task
		if(loadTask==null) {
			loadTask = new LoadTask(key, sourceFactory, playerHandler, options);
		}
		loadTask.reset();
		loadTask.setEventListener(eventListener);
		for(EventCallback l : eventListeners)
			loadTask.addEventCallback(l);

		// The previous engine is released before a new load starts, and the reused task is
		// cancelled so a load still running cannot deliver a stale source.
		if(engine!=null){
			engine.release();
			engine = null;
		}
		loadTask.cancel();

		// The engine is null at this point, so this always yields 1.
		engineState = engineStateOrIdle();

        // The load task gets its own factory with no transfer listener and no manifest source
        // params.
        DataSource.Factory tempMediaSourceFactory = buildMediaSourceFactory(context, userAgent, null, options,
		null, requestType, null, options.useCronet, useOkHttp);
        loadTask.start(this, tempMediaSourceFactory, drm, options);
	}

	/**
	 * The initial estimate is initialBitrate divided by bandwidthFraction, e.g. 1500000 / 0.75 =
	 * 2000000; with no initial bitrate (-1) it is 2000000. One configured vendor gets a 30000 ms
	 * extended window instead of 2000 ms.
	 */
	private BandwidthMeter createBandwidthMeter() {
		int initialBitrate = options.initialBitrate;
		long initialEstimate = initialBitrate != -1 ? (long) (initialBitrate / options.bandwidthFraction) : 2000000L;
		boolean extendedWindow = false;
		int windowMs = 2000;
		if (AppConfig.vendor == Vendor.TVING) {
			extendedWindow = true;
			windowMs = 30000;
		}
		BandwidthMeter bandwidthMeter = new BandwidthMeter(initialEstimate, windowMs, extendedWindow);
		if (drm != null) {
			bandwidthMeter.setDrmPlugin(drm);
		}
		return bandwidthMeter;
	}

	private final SourceFactory sourceFactory = new SourceListener();

	/**
	 * Bridges the load task back into the player: a resolved source goes to prepareSource, a
	 * failure to reportError.
	 */
	private final class SourceListener implements SourceFactory {

		@Override
		public void onSourceResolved(Key key, @Nullable String mimeType, @Nullable ExtractorsFactory extractorsFactory, @Nullable SourceOptions rp) {
			prepareSource(key, mimeType, extractorsFactory, rp);
		}

		@Override
		public void onLoadError(Exception exception) {
			reportError(exception);
		}

	};

	/**
	 * Builds and wires the engine once the load task has resolved the source. The engine uses the
	 * looper of the calling thread, which must have one. The custom manifest type turns its source
	 * options into a ManifestParams filter and drops them from the source factory; everything
	 * stored while no engine existed is applied after the engine is built, and the media source is
	 * created and attached last.
	 */
	private void prepareSource(Key key, @Nullable String mimeType, @Nullable ExtractorsFactory extractorsFactory, @Nullable SourceOptions rp) {
		Looper looper = Assertions.checkNotNull(Looper.myLooper());

		final Uri uri = key.properties.uri;
		// A missing MIME type becomes "application/common", which takes the progressive branch in
		// createMediaSource.
		currentMimeType = mimeType != null ? mimeType : "application/common";
		trackSelector = createTrackSelector(currentMimeType);
		trackInfo = new TrackInfo(trackSelector);
		ManifestParams.Factory sourceParams = null;
		if (currentMimeType.equals("application/vnd.ini.manifest") && rp != null) {
			sourceParams = new ManifestParams.Factory().setSource(rp.url, rp.id);
			rp = null;
		}
		MediaSourceFactory source = createMediaSource(key, currentMimeType, extractorsFactory, rp, sourceParams);

		if(playbackSession != null) {
			if(uri != null) {
				playbackSession.analytics().setManifestUrl(uri.toString());
			}
			switch(currentMimeType) {
			case "application/vnd.ini.manifest":
			case "application/x-mpegURL":
				playbackSession.analytics().setStreamType(SessionAnalytics.StreamType.HttpLiveStreaming);
				break;
			case "application/vnd.ms-sstr+xml":
				playbackSession.analytics().setStreamType(SessionAnalytics.StreamType.SmoothStreaming);
				break;
			case "application/dash+xml":
				playbackSession.analytics().setStreamType(SessionAnalytics.StreamType.MpegDash);
				break;
				default:
					playbackSession.analytics().setStreamType(SessionAnalytics.StreamType.unknown);
			}
		}

		LoadControl loadControl = createLoadControl(false);

		//set audio option params
		AudioRenderer[] audioRenderers = new ArrayList<AudioRenderer>() {{
			// Only AudioSample.Stream processors get a renderer; the others are logged and
			// skipped.
			for (AudioSample.Sink s : audioProcessors) {
				if (s instanceof AudioSample.Stream)
					add(new FilterAudioRenderer((AudioSample.Stream)s));
				else
					PlayerLog.w(TAG, "Player doesn't support full featured audio filter yet.");
			}
		}}.toArray(new AudioRenderer[0]);

		RenderersFactory factory = new RenderersFactory(context)
			.setExtensionRendererMode(0)
			.setRendererOption(options.rendererOption)
			.setMediaCodecOption(options.mediaCodecOption)
			.setAudioRenderers(audioRenderers).setOptions(options);
		MediaEngine.Builder builder = new MediaEngine.Builder(context, factory)
			.setTrackSelector(trackSelector)
			.setMediaSourceFactory(source)
			.setLoadControl(loadControl)
			.setBandwidthMeter(mBufferInfo)
			.setLooper(looper)
			.setOptions(options);

		if(drm != null)
			builder.setDrmPlugin(drm);
		if(playbackSession != null)
			builder.setPlaybackSession(playbackSession);
		builder.setAnalyticsCollector(new AnalyticsCollector());

		engine = builder.build();

		engine.addListener(eventListener);
		engine.addVideoListener(forwarder);
		engine.addAudioListener(forwarder);
		engine.addTextOutput(forwarder);
		engine.addMetadataOutput(forwarder);
		for(EventCallback l : eventListeners)
			engine.addAnalyticsListener(l);

		// Settings stored while no engine existed are applied now and their fields reset to the
		// "nothing pending" values.
		if(pendingMode != 0){
			engine.setRepeatMode(pendingMode);
			pendingMode = 0;
		}

		// Equal sides use mono setVolume, which is always the case for values stored by setVolume.
		if(pendingVolumeLeft!=-3.4028235E38F && pendingVolumeRight!=-3.4028235E38F) {
			if(pendingVolumeLeft==pendingVolumeRight)
				engine.setVolume(pendingVolumeLeft);
			else
				engine.setStereoVolume(pendingVolumeLeft, pendingVolumeRight);
		}
		pendingVolumeLeft = pendingVolumeRight = -3.4028235E38F;

		for(Pair<Object,Object> p : pendingParams)
			engine.setParameter(p.first, p.second);

		// Counts renderers of type 1 and type 2 on the new engine.
		audioTrackCount = videoTrackCount = 0;
		for(int i=0;i<engine.getRendererCount();i++){
			int type = engine.getRendererType(i);
			if(type==1)
				audioTrackCount++;
			else
			if(type==2)
				videoTrackCount++;
		}
		// video
		if(pendingSurface instanceof Surface) {
			// Whichever kind of surface was stored is handed over, then the pending slot is
			// emptied.
			engine.setVideoSurface((Surface)pendingSurface);
		} else if (pendingSurface instanceof SurfaceHolder) {
			engine.setVideoSurfaceHolder((SurfaceHolder)pendingSurface);
		} else if(pendingSurface instanceof SurfaceView) {
			engine.setVideoSurfaceView((SurfaceView)pendingSurface);
		}
		pendingSurface = null;

		if(pendingNumber!=1) {
			engine.setVideoScalingMode(pendingNumber);
			pendingNumber = 1;
		}

		engineState = engineStateOrIdle();

		MediaSource mediaSource = source.createMediaSource(key);

		// Media source and DRM events are delivered on mainHandler's thread.
		mediaSource.addEventListener(mainHandler, eventListener);
		mediaSource.addDrmEventListener(mainHandler, eventListener);
		attachRenderer(mediaSource);
	}

	/**
	 * Sets the media source and starts engine preparation, then creates an AuthSession; with an
	 * auth URI it marks authentication as required and starts it with authCallback, passing 2000L.
	 */
	private void attachRenderer(MediaSource mediaSource) {
		engine.setMediaSource(mediaSource);
		engine.prepare();

		authSession = new AuthSession(context);
		if(authUri != null) {
			Assertions.checkNotNull(authContentId);
			authRequired = true;
			authSession.authenticate(authUri, authContentId, authCallback, 2000L);
		}
	}

	/**
	 * Both outcomes mark authentication as completed and call checkPreparation; failure also
	 * clears authRequired, so preparation is announced without a token. If auth ends before the
	 * engine is ready, the ready state posts message 1; if after, this callback does, so it is
	 * posted once either way.
	 */
	private final AuthSession.AuthCallback authCallback = new AuthSession.AuthCallback() {

		@Override
		public void onAuthResponse() {
		}

		@Override
		public void onAuthSucceeded() {
			PlayerLog.d(TAG, "qoe authentication success");
			authCompleted = true;
			authRequired = true;

			// The token goes to the playback session only when one exists.
			String authToken = authSession.getToken();
			if(playbackSession != null) {
				playbackSession.setAuthToken(authToken);
			}
			checkPreparation();
		}

		@Override
		public void onAuthRetryFailed(IOException e) {

		}

		@Override
		public void onAuthFailed(IOException e) {
			PlayerLog.w(TAG, "qoe authentication failed " + e);
			authCompleted = true;
			authRequired = false;

			checkPreparation();
		}
	};

	/**
	 * Posts message 1 and the analytics prepared events only when the engine has become ready and
	 * authentication is not required or has finished.
	 */
	private void checkPreparation() {
		PlayerLog.d(TAG, "onCheckPreparation"
			+ " player=" + prepared
			+ " auth=(use=" + authRequired + " done=" + authCompleted + ")");
		if (prepared && (!authRequired || authCompleted)) {
			sendMessageWhat(1);
			if (playbackSession != null) {
				long duration = getDuration();
				if(duration != -9223372036854775807L) {
					playbackSession.analytics().setDuration(duration);
				}
				playbackSession.analytics().onPrepared();
				playbackSession.onPrepared();
			}
		}
	}

	/**
	 * Marks a seek as done: clears buffering, posts what 4, ends session buffering for network
	 * URLs and tells stream analytics of the new position.
	 */
	private void onPrepared() {
		buffering = false;
		sendMessageWhat(4);

		if(networkUrl && playbackSession != null) {
			playbackSession.analytics().onBufferingEnd();

		}
		if(streamAnalytics != null) {
			streamAnalytics.onSeek(getCurrentPosition());
		}
	}

	public PlayerOptions getOptions() {
		return options;
	}

	/**
	 * Time line information.
	 */
	public String describeTimeline() {
		// Prefixed "L" for live or "V" otherwise, followed by position and duration, then every
		// window and every period, with the current period marked " *".
		if(engine==null)
			return "no player";

		long timeMs = engine.getCurrentPosition();
		long durationMs = engine.getDuration();
		Timeline tl = engine.getCurrentTimeline();
		final String REPORT_FORMAT = "[%d/%d dur=%s fp-pos=%s w-st=%s pst=%s def-pos=%s period=%d~%d]";

		StringBuilder windows = new StringBuilder();
		Timeline.Window i = new Timeline.Window();
		final int numWindows = tl.getWindowCount();
		for (int pos = 0; pos < numWindows; pos++) {
			tl.getWindow(pos, i);
			String formatted = String.format(Locale.US, REPORT_FORMAT,
				pos, numWindows,
				TimeFormat.formatUs(i.durationUs),
				TimeFormat.formatUs(i.positionInFirstPeriodUs),
				TimeFormat.formatMs(i.windowStartTimeMs),
				TimeFormat.formatMs(i.presentationStartTimeMs),
				TimeFormat.formatUs(i.defaultPositionUs),
				i.firstPeriodIndex, i.lastPeriodIndex
				);
			if (pos > 0) {
				windows.append(", ");
			}
			windows.append(formatted);
		}

		int numPeriods = tl.getPeriodCount();
		int pos = engine.getCurrentPeriodIndex();
		final String REPORT_FORMAT2 = "[w-idx=%d pos-in-w=%s dur=%s%s]";
		Timeline.Period p = new Timeline.Period();
		StringBuilder periods = new StringBuilder();
		for (int ix = 0; ix < numPeriods; ix++) {
			tl.getPeriod(ix, p);
			String formatted = String.format(Locale.US, REPORT_FORMAT2,
				p.windowIndex,
				TimeFormat.formatUs(p.positionInWindowUs),
				TimeFormat.formatUs(p.durationUs),
				ix == pos ? " *" : ""
				);
			if (ix > 0) {
				periods.append(", ");
			}
			periods.append(formatted);
		}

		return ""+(live ? "L" : "V")+" ("+TimeFormat.formatMs(timeMs)+"/"+TimeFormat.formatMs(durationMs)+") w: "
			+ windows + " p: "+pos+"/"+ tl.getPeriodCount()+" "+periods;
	}

	/**
	 * min wins when max is below it, e.g. clamp(0, 70000, 54000) = 54000 and clamp(0, 500, -5000)
	 * = 0.
	 */
	private static long clamp(long min, long value, long max) {
		return Math.max(min, Math.min(value, max));
	}

	/**
	 * Used for load task failures, before the engine reports errors itself. Registered listeners
	 * get a PlaybackException with an empty-timeline EventTime posted to playerHandler, so it
	 * arrives after handleError has already run here.
	 */
	void reportError(Exception exception) {
		if (!eventListeners.isEmpty()) {
			long now = Clock.DEFAULT.elapsedRealtime();
			PlaybackException error = PlaybackException.fromException(exception);
			Timeline emptyTimeline = Timeline.EMPTY;
			EventCallback.EventTime eventTime = new EventCallback.EventTime(now, emptyTimeline, 0, null, 0L, emptyTimeline, 0, null, 0L, 0L);
			playerHandler.post(() -> notifyEventListeners(eventTime, error));
		}
		handleError(exception);
	}

	/**
	 * Polls every 250 ms once started in prepare and keeps rescheduling itself until releasePlayer
	 * removes its messages. Weak references keep the handler from holding the session or player;
	 * updates are skipped while either is gone or the bitrate estimate is not yet positive.
	 */
	private static class ProgressHandler extends Handler {
		final WeakReference<PlaybackSession> sessionRef;
		final WeakReference<IbisPlayer> playerRef;

		ProgressHandler(Looper looper, PlaybackSession session, IbisPlayer player) {
			super(looper);
			
			sessionRef = new WeakReference<>(session);
			playerRef = new WeakReference<>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case 123:
					final PlaybackSession session = sessionRef.get();
					final IbisPlayer player = playerRef.get();
					if (session != null && player != null && player.mBufferInfo.getBitrateEstimate() > 0) {
						SessionAnalytics analytics = session.analytics();
						long pos = player.getCurrentPosition();
						long bufferMs = player.getBufferedPosition() - pos;
						// A buffered position behind the current one gives a negative length,
						// which is not reported.
						if (bufferMs >= 0) {
							analytics.setBufferLength(bufferMs);
						}
						analytics.setPosition(pos);
						analytics.setBandwidth(player.mBufferInfo.getBitrateEstimate());
					}
					// reschedule
					sendMessageDelayed(obtainMessage(123), 250);
					break;
			}
		}
	}

	/**
	 * Opens the plugin at most once; without a plugin it does nothing, and a DrmException is
	 * rethrown as IllegalStateException.
	 */
	private void ensurePluginOpened() throws IllegalStateException {
		if(pluginOpened)
			return;

		if (drm != null) {
			try {
				drm.open();
				pluginOpened = true;
			} catch (DrmPlugin.DrmException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * 위치 보고 핸들러.
	 */
	public static class PositionTimer extends Handler {
		/**
		 * The running flag ends the one-second loop: stop only clears it, and the next queued tick
		 * sees false and does not reschedule.
		 */
		private final WeakReference<IbisPlayer> playerRef;
		private boolean running = false;

		public PositionTimer(Looper looper, IbisPlayer player) {
			super(looper);

			playerRef = new WeakReference<>(player);
		}

		/**
		 * Sends the first tick at once, and only when the loop is not already running.
		 */
		private void start() {
			if (!running) {
				running = true;
				sendEmptyMessage(1111);
			}
		}

		private void stop() {
			running = false;
		}

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case 1111:
					final IbisPlayer player = playerRef.get();
					if (player != null && running) {
						player.reportPosition();
						sendEmptyMessageDelayed(1111, 1_000);
					}
					break;
			}
		}
	}
	/**
	 * Runs each second while the engine state is 2 or 3: posts buffered percentage, bitrate
	 * estimate and the buffered-ahead amount. For one configured vendor that amount is turned into
	 * bytes, e.g. 4000000 / 8 * 3000 ms / 1000 = 1500000; otherwise it is sent in ms, and 0 when
	 * nothing is buffered ahead. Stream analytics gets the position on every tick.
	 */
	private void reportPosition() {
		// report position every seconds.
		if (engineState == 3 || engineState == 2) {
			sendMessage(3, getBufferedPercentage(), 0);
			if (mBufferInfo.getBitrateEstimate() > 0) {
				sendMessage(200, 1000002, (int) mBufferInfo.getBitrateEstimate());
			}
			PlayerLog.d(TAG, "position info: "+describeTimeline());
			// report diff between position stream and and buffered stream.
			long diffMs = engine.getBufferedPosition() - engine.getCurrentPosition() ;
			if (diffMs > 0) {
				if (AppConfig.vendor == Vendor.OKSUSU) {
					int maxVBR = maxAudioBitrate;
					sendMessage(200, 1000001, (int) ((maxVBR <= 0 ? 4000000 : maxVBR) / 8 * diffMs / 1000L));
				} else {
					sendMessage(200, 1000001, (int) diffMs);
				}
			} else {
				sendMessage(200, 1000001, 0);
			}
		}
		if(streamAnalytics != null) {
			streamAnalytics.onStream(getCurrentPosition());
		}
	}

	/**
	 * Acts on classifyError: any non-zero type re-prepares the engine and posts code 100108. Type
	 * 0 moves to ERROR, logs the codes with the minutes since the epoch, reports to analytics,
	 * releases the session and plugin and posts what 100 with the resolved what and extra; the
	 * engine itself stays in place until reset.
	 */
	private void handleError(Throwable throwable) {
		RestartDecision decision = classifyError(throwable);
		int type = decision.type;

		if (type != 0) {
			//reset the player
			PlayerLog.d(TAG, "restart: type: " + type);
			// Type 2 moves a live stream to its default position first; for a non-live stream it
			// only re-prepares.
			if (type == 2 && live) {
				engine.seekToDefaultPosition();
			} else if (type == 3) {
				TrackRestart tracks = (TrackRestart) Assertions.checkNotNull(decision.payload);
				PlayerLog.d(TAG, "restart: new track selection: r:" + tracks.rendererIndex + "/t:" + tracks.groupIndex);
				selectTracks(tracks.rendererIndex, tracks.groupIndex, tracks.trackIndices, tracks.join);
			}
			engine.prepare();
			sendMessage(200, 100108, 0);
		} else {
			synchronized (stateLock) {
				state = STATE_ERROR;
			}

			ErrorCodes.Status status = ErrorCodes.resolve(throwable);
			int errType = status.what;
			int errCode = status.extra;

			long minutes = System.currentTimeMillis() / (1000*60);
			PlayerLog.e(TAG, "notifying error ("+errType+", "+errCode+":"+Integer.toHexString(errCode)+") t"+minutes, throwable);
			if (playbackSession != null) {
				playbackSession.analytics().onError(errCode, throwable);
				playbackSession.stopReporting();
			}
			if(streamAnalytics != null) {
				streamAnalytics.onError(getCurrentPosition(), errCode);
			}
			releasePlayer();
			sendMessage(100, errType, errCode);
		}
	}

	/**
	 * Runs on playerHandler from reportError and calls every registered listener with the same
	 * event and error.
	 */
	private void notifyEventListeners(EventCallback.EventTime event, PlaybackException error) {
		for (EventCallback l : eventListeners)
			l.onPlayerError(event, error);
	}

}
