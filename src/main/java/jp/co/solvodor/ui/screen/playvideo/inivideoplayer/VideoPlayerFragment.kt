/*
 * Plays one video-on-demand item on a surface view and keeps a controller widget, audio focus,
 * rotation-driven fullscreen, picture-in-picture state and Cast handoff in step with it.
 * initPlayer creates or reuses the player, routes its callbacks to private handlers and prepares
 * it at the saved position; onPlayerPrepared then builds the controller through
 * initMediaController and either resumes or holds playback. Delayed work (the 30 s load timeout,
 * start-play and heartbeat tracking, and debounced rotation) runs on one main-thread Handler,
 * which releasePlayerAndController clears along with the player. onStop releases and sets
 * viewModel.paused, which onStart and onPlayerPrepared read to rebuild the player in a paused
 * state.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import android.view.PixelCopy
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import talrobex.MediaMetadataCast as CastMetadata
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.lantalia.media.MediaPlayer
import com.lantalia.media.Id3MetadataEntry
import com.lantalia.media.SourceInfo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VideoPlayerBinding2 as FragmentVideoPlayerBinding
import java.io.IOException
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.DebugFlags
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.base.pip.PipActivity
import jp.co.solvodor.ui.base.pip.PipViewModel
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment
import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel
import jp.co.solvodor.ui.widgets.video.IniMediaPlayerAdapter
import jp.co.solvodor.ui.widgets.video.VideoController
import jp.co.solvodor.ui.widgets.video.VideoController.ViewState
import jp.co.solvodor.ui.widgets.video.isPlaybackActive
import jp.co.solvodor.ui.widgets.video.currentPositionOrZero
import jp.co.solvodor.utils.getCurrentCastSession
import jp.co.solvodor.utils.setImage
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import jp.co.solvodor.utils.showCustomDialog
import jp.co.solvodor.utils.toVideoItem
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Hilt-injected fragment hosted inside a PlayVideoFragment. Errors and timeouts funnel into
 * setMediaControllerError, which drops the player and shows the controller's error view, while
 * errorDialogShown keeps more than one error dialog from opening at a time.
 */
@AndroidEntryPoint
class VideoPlayerFragment : VideoPlayerFragmentBase<FragmentVideoPlayerBinding, VideoPlayerViewModel>() {

    /**
     * Scoped to this fragment, so saved position, paused and rotationEnabled survive configuration
     * changes but not removal of the fragment.
     */
    override val viewModel: VideoPlayerViewModel by viewModels()
    /**
     * Activity-scoped, so picture-in-picture state and events are shared with the host activity
     * and other fragments.
     */
    private val pipViewModel: PipViewModel by activityViewModels()

    /**
     * Shares the parent's view model for the current video, fullscreen flag and tracking flags;
     * the cast throws if the parent is not a PlayVideoFragment when this is first read.
     */
    private val playVideoViewModel: PlayVideoViewModel by viewModels(ownerProducer = { parentFragment as PlayVideoFragment })

    override val layoutId: Int
        get() = R.layout.fragment_video_player

    /**
     * Set on every focus change other than a gain to whether playback was active at that moment,
     * so a later gain resumes only playback that the loss interrupted.
     */
    private var pausedByFocusLoss: Boolean = false

    /**
     * Last raw degree reading from the orientation listener (-1 when the device lies flat),
     * written by the listener and read by taskChangeOrientation after the debounce delay.
     */
    internal var orientation = 0

    private var mediaPlayer: MediaPlayer? = null
    private var mediaController: VideoController? = null
    /**
     * Becomes true at the first rendering-start info event and is reset on release; onPlayListener
     * uses it so that a play tap before the first frame schedules no play tracking.
     */
    private var renderingStarted = false

    /**
     * Debug-only position logging loop; logVideoState cancels the previous one before it launches
     * a new one.
     */
    private var logJob: Job? = null

    /**
     * Frame grabbed in onPause and shown in imageCapture over the video surface; recycled when it
     * is replaced and in onDestroy. While it is non-null, showImageCapture does not load the
     * thumbnail.
     */
    private var captureBitmap: Bitmap?= null
    /**
     * Guards both error dialogs so that only one is shown at a time; each dialog's close action
     * clears it.
     */
    internal var errorDialogShown = false
    /**
     * Last state given to the controller. initMediaController called with no argument reuses it,
     * which is how onConfigurationChanged keeps an ERROR or CAST view across rotation.
     */
    private var viewState: ViewState = ViewState.PLAY

    /**
     * Single main-thread handler for all delayed tasks here, so removeCallbacksAndMessages(null)
     * in release cancels all of them at once.
     */
    internal val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 30 s ahead by initPlayer; removed when the player is prepared or when an error is
     * shown, so it fires only if preparing stalls.
     */
    private val mTaskTimeout = Runnable {taskShowTimeout() }
    /**
     * Read live from the parent each time, so it can be null, and every use of it is null-safe.
     */
    private val currentVideo: Video?
        get() = playVideoViewModel.video.value

    /**
     * The first onStart that sees playEvent set always builds the player; later starts rebuild it
     * only after onStop has set paused.
     */
    private var firstStart = true

    private val mTaskTrackEventPlay = Runnable { taskTrackEventPlay() }

    /**
     * Heartbeat that reposts itself every 30 s for as long as it is scheduled, even while paused,
     * but sends the event only while playback is active and tracking is enabled; trackEventPause
     * or release stop it.
     */
    private val mContinuePlay = object: Runnable {
        override fun run() {
            if (mediaController.isPlaybackActive()) {
                if (!playVideoViewModel.trackingDisabled) {
                    viewModel.trackEvent("rx6jc6", "continue_play", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
                }
            }
            mHandler.postDelayed(this, 30000)
        }
    }

    private fun playbackStatusText(): String {
        // Status text for log lines; both calls are extensions on the nullable controller, so they
        // work with no controller present.
        return "playing ${mediaController.isPlaybackActive()}, position ${mediaController.currentPositionOrZero()}"
    }

    /**
     * Any change other than AUDIOFOCUS_GAIN, such as a loss, a transient loss or a duck request,
     * pauses playback. For example, a transient loss while playing sets pausedByFocusLoss to true,
     * and the following gain resumes playback and, in PiP, reports it as playing.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener {
        if (it == AudioManager.AUDIOFOCUS_GAIN) {
            Logger2.debug("AUDIOFOCUS_GAIN")
            if (pausedByFocusLoss) {
                mediaController?.resumePlayback()
                if (isInPipActivity()) {
                    pipViewModel.setPlaybackState(true)
                }
            }
        } else {
            Logger2.debug("audio focus change: $it")
            // Recorded before pausePlayer so that it reflects the state from before this pause.
            pausedByFocusLoss = mediaController.isPlaybackActive()
            mediaController?.pausePlayer()
            if (isInPipActivity()) {
                pipViewModel.setPlaybackState(false)
            }
        }
    }
    /**
     * Filled in by setupMediaView. While it is null, requestAudioFocus compares null with GRANTED,
     * yields false, and checkAudioFocus pauses.
     */
    private var audioManager: AudioManager? = null
    /**
     * Built once with the fragment. Delayed focus gain is accepted, but requestAudioFocus treats a
     * delayed result the same as a refusal.
     */
    private val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
        setAudioAttributes(AudioAttributes.Builder().run {
            setUsage(AudioAttributes.USAGE_MEDIA)
            setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            build()
        })
        setAcceptsDelayedFocusGain(true)
        setOnAudioFocusChangeListener(audioFocusListener)
        build()
    }

    /**
     * Created lazily because it needs requireContext; onViewCreated touches it to build it, but it
     * only reports readings after updateOrientationListenerState enables it. Each change of
     * reading restarts a 1 s timer, so readings of 88, 90 and 91 degrees within one second lead to
     * a single taskChangeOrientation run using 91.
     */
    private val orientationListener by lazy {
        object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(currentOrientation: Int) {
                if (orientation != currentOrientation) {
                    orientation = currentOrientation
                    mHandler.removeCallbacks(mTaskChangeOrientation)
                    mHandler.postDelayed(mTaskChangeOrientation, 1000)
                }
            }
        }
    }

    /**
     * The orientation listener refers to this field only once it is enabled, after construction,
     * so it is already initialised by then even though it is declared later.
     */
    internal val mTaskChangeOrientation = Runnable{taskChangeOrientation()}

    /**
     * Switches fullscreen from the device's rotation only when rotationEnabled is true. When the
     * mode and the rotation disagree and rotation is disabled, nothing happens; once the mode
     * matches the rotation again, rotation is re-enabled.
     */
    private fun taskChangeOrientation() {
        Logger2.debug("taskChangeOrientation $orientation")
        // Buckets for the 0–359 degree reading: 315–359, 0–44 and 135–224 count as portrait, and
        // 45–134 and 225–314 count as landscape. OrientationEventListener reports -1 when the
        // device lies flat, and that reading falls in neither bucket.
        if (orientation >= 315 || orientation in 0..44 || orientation in 135..224) {
            // Portrait 0 / 180
            if (playVideoViewModel.isFullScreen && viewModel.rotationEnabled) {
                // Example: fullscreen while rotation is enabled and a reading of 10 degrees leaves
                // fullscreen and restores portrait.
                playVideoViewModel.isFullScreen = false
                redrawMovieViews()
            }
            // Example: after the resize button left fullscreen and disabled rotation, the next
            // portrait reading turns rotation back on, so a later landscape reading can enter
            // fullscreen again.
            if (!playVideoViewModel.isFullScreen && !viewModel.rotationEnabled) {
                viewModel.rotationEnabled = true
            }
        } else if (orientation in 45..134 || orientation in 225..314) {
            // Landscape 90 / 270
            if (!playVideoViewModel.isFullScreen && viewModel.rotationEnabled) {
                // Example: a reading of 270 degrees while rotation is enabled and not in
                // fullscreen enters fullscreen with sensor landscape.
                playVideoViewModel.isFullScreen = true
                redrawMovieViews()
            }
            if (playVideoViewModel.isFullScreen && !viewModel.rotationEnabled) {
                viewModel.rotationEnabled = true
            }
        }
    }

    /**
     * Called from the controller's play callback; a play that is not granted focus is paused at
     * once.
     */
    private fun checkAudioFocus() {
        Logger2.debug("checkAudioFocus")
        if (!(requestAudioFocus())) {
            mediaController?.pausePlayer()
        }
    }

    private fun requestAudioFocus() =
        audioManager?.requestAudioFocus(audioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    /**
     * Schedules the one-time start-play event 3 s after playback begins and restarts the 30 s
     * heartbeat from now. A pause within those 3 s removes the pending event, so a short play is
     * not counted until a later play lasts long enough.
     */
    private fun trackEventPlay() {
        Logger2.debug("trackEventPlay")
        if (!playVideoViewModel.startPlayTracked) {
            mHandler.removeCallbacks(mTaskTrackEventPlay)
            mHandler.postDelayed(mTaskTrackEventPlay, 3000)
        }
        mHandler.removeCallbacks(mContinuePlay)
        mHandler.postDelayed(mContinuePlay, 30000)
    }

    /**
     * Cancels both pending tracking tasks; startPlayTracked is untouched, so a pending start event
     * is rescheduled on the next play.
     */
    private fun trackEventPause() {
        mHandler.removeCallbacks(mTaskTrackEventPlay)
        mHandler.removeCallbacks(mContinuePlay)
    }

    /**
     * startPlayTracked lives in the parent's view model, so start_play is sent at most once per
     * parent even when this player is rebuilt; it is not marked as sent while tracking is
     * disabled.
     */
    private fun taskTrackEventPlay() {
        if (!playVideoViewModel.startPlayTracked && !playVideoViewModel.trackingDisabled) {
            playVideoViewModel.startPlayTracked = true
            viewModel.trackEvent("tmt7ft", "start_play", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
        }
    }

    /**
     * Runs when preparing has not finished within 30 s of initPlayer. It tears the player down
     * into the error view; the dialog's close action re-enables the orientation listener that
     * release turned off.
     */
    private fun taskShowTimeout() {
        Logger2.debug("taskShowTimeout")
        setMediaControllerError()
        if (errorDialogShown == false) {
            errorDialogShown = true
            (activity as? AppCompatActivity)?.showCustomDialog(
                message = getString(R.string.connect_timeout),
                actionText = getString(R.string.close),
                action = {
                    updateOrientationListenerState()
                    errorDialogShown = false
                })
        }
    }

    /**
     * A null or blank error selects the generic message; otherwise the error text is formatted
     * into the other string, so an extra code of -1004 from onPlayerError appears as "-1004". The
     * timeout is removed first so it cannot run the teardown a second time.
     */
    private fun showMediaPlayerError(error: String? = null) {
        Logger2.debug("showMediaPlayerError")
        mHandler.removeCallbacks(mTaskTimeout)
        setMediaControllerError()
        if (errorDialogShown == false) {
            errorDialogShown = true
            (activity as? AppCompatActivity)?.showCustomDialog(
                message = if (error.isNullOrBlank()) getString(R.string.brightcove_error_message) else getString(R.string.ini_error_message, error),
                actionText = getString(R.string.close),
                action = {
                    updateOrientationListenerState()
                    errorDialogShown = false
                })
        }
    }

    private fun onLicenseAcquired(drmSchemeKey: Int, licenseResponse: MediaPlayer.OnLicenseResponseListener.LicenseResponse?) {
        Logger2.debug("onLicenseAcquired $drmSchemeKey $licenseResponse")
    }


    private fun onQoEAlert(player: MediaPlayer, qoeAlert: String?) {
        Logger2.debug("onQoEAlert $qoeAlert")
    }

    /**
     * Only logs here; the end-of-playback UI is driven by the ended state in the analytics
     * listener.
     */
    private fun onPlaybackCompleted(player: MediaPlayer) {
        Logger2.debug("onCompletion ${playbackStatusText()}")
    }

    /**
     * Shows the thumbnail in place of the video when no paused frame has been captured, then tears
     * down into the error view with the player's extra code.
     */
    private fun onPlayerError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        Logger2.debug("onError ${playbackStatusText()} $what $extra")
        showImageCapture()
        showMediaPlayerError(extra.toString())
        return false
    }

    /**
     * Only the rendering-start code acts: it marks rendering as started and schedules play
     * tracking. The other listed codes are only logged, unknown codes are ignored, and false is
     * always returned.
     */
    private fun onPlayerInfo(player: MediaPlayer, what: Int, extra: Int, any: Any?): Boolean {
        when (what) {
            3 -> { // video rendering start
                Logger2.debug("onInfo MEDIA_INFO_VIDEO_RENDERING_START extra $extra, any $any, ${playbackStatusText()}")
                renderingStarted = true
                trackEventPlay()
            }
            100107 -> { // track selection
                Logger2.debug("onInfo MEDIA_INFO_TRACK_SELECTION extra $extra, any $any, ${playbackStatusText()}")
            }
            1000010 -> { // adaptive stream bandwidth
                Logger2.debug("onInfo MEDIA_INFO_ADAPTIVE_CURRENT_STREAM_BANDWIDTH extra $extra, any $any")
            }
            1000011 -> { // adaptive playing bandwidth
                Logger2.debug("onInfo MEDIA_INFO_ADAPTIVE_CURRENT_PLAYING_BANDWIDTH extra $extra, any $any")
            }
        }
        return false
    }

    /**
     * Order matters here: loading is cleared and PiP is closed while the old controller still
     * exists, and release saves the position and cancels tasks. The new controller is then built
     * with no player adapter because mediaPlayer is null by then.
     */
    private fun setMediaControllerError() {
        Logger2.debug("setMediaControllerError")
        hideControls()
        pipViewModel.triggerClose()
        releasePlayerAndController()
        initMediaController(ViewState.ERROR)
    }

    /**
     * Wired as the controller's onInitPlayerListener, so the controller can ask for a fresh
     * player.
     */
    private fun onInitPlayer() {
        initPlayer()
    }

    private fun createRootLayoutMediaControllerReference() {
        // Set again each time a new controller is added, so a tap on the root toggles whichever
        // controller is current.
        binding.root.setOnClickListener { mediaController?.toggle() }
    }

    /**
     * Back press while in fullscreen only leaves fullscreen. Otherwise it marks the parent as
     * closing and pops the back stack from the tracking call's completion callback.
     */
    fun onBackPressedCustom() {
        if (playVideoViewModel.isFullScreen) {
            playVideoViewModel.isFullScreen = false
            redrawMovieViews()
        } else {
            playVideoViewModel.closing = true
            viewModel.trackEvent("998kdo", "user_action", "livedvr_player", "close", "tap") { findNavControllerOrNull()?.popBackStack() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupMediaView() {
        // Copies the parent's analytics id so that this view model's tracking events carry it.
        viewModel.trackingInfo = playVideoViewModel.analyticsId
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        context?.let {
            // One handler instance is shared by all five views so that touches anywhere on the
            // player reach the same back-key logic.
            val fragmentTouchListener = FragmentBackKeyHandler(it, this)
            binding.controlsLayout.setOnTouchListener(fragmentTouchListener)
            binding.rootLayout.setOnTouchListener(fragmentTouchListener)
            binding.layoutViewVideo.setOnTouchListener(fragmentTouchListener)
            binding.imageCapture.setOnTouchListener(fragmentTouchListener)
            binding.playerContainer.setOnTouchListener(fragmentTouchListener)
        }
    }

    /**
     * Intentionally empty: loading is shown through showBuffering and the controller instead of
     * the base class.
     */
    override fun showLoading(show: Boolean) {
    }

    /**
     * Posted 200 ms after reloadViewsAndClosePlayer ends the cast session; it leaves the container
     * empty, with no player or controller.
     */
    private fun clearViewsDelayed() {
        releasePlayerAndController()
        binding.playerContainer.removeAllViews()
    }

    /**
     * The root's bottom margin is 0 in PiP and in fullscreen and the dp_10 dimension otherwise.
     * Outside PiP the controller is reapplied with its current viewState so that its layout flag
     * follows isFullScreen, and it is created if none exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.debug("onConfigurationChanged ${newConfig.orientation}")
        val layoutParams = binding.rootLayout.layoutParams as? ConstraintLayout.LayoutParams
        if (isInPipActivity()) {
            layoutParams?.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_0)
            binding.rootLayout.layoutParams = layoutParams
        } else {
            if (playVideoViewModel.isFullScreen) {
                layoutParams?.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_0)
                binding.rootLayout.layoutParams = layoutParams
            } else {
                layoutParams?.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                binding.rootLayout.layoutParams = layoutParams
            }
            initMediaController()
        }
    }

    companion object {
        fun newInstance() = VideoPlayerFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView follows onStop, so this clears the paused flag that onStop just set.
        viewModel.paused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMediaView()
        setupPipMode()
        // creates the orientation listener
        orientationListener
    }

    override fun onStart() {
        super.onStart()
        // Only acts after the parent has signalled that playback should start. On later starts,
        // when onStop set paused, casting restores only the CAST controller; otherwise the player
        // is rebuilt at the saved position and onPlayerPrepared keeps it paused.
        if (playVideoViewModel.playEvent.value == true) {
            if (firstStart) {
                firstStart = false
                initPlayer()
            } else {
                if (viewModel.paused) { // release & restore
                    if (isChromeCasting) {
                        initMediaController(ViewState.CAST)
                    } else {
                        initPlayer()
                    }
                }
            }
        }
    }

    /**
     * True only when the host is a PipActivity that is currently in PiP mode.
     */
    internal fun isInPipActivity(): Boolean {
        var result = false
        (activity as? PipActivity<*, *>)?.let {
            if (it.isInPipMode()) {
                result = true
            }
        }
        return result
    }

    override fun onPause() {
        // The frame is grabbed here, before onStop releases the player, so imageCapture can cover
        // the surface after release.
        captureFrameOnPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Set before release so that onStart and onPlayerPrepared know to restore a paused player;
        // release also saves the position.
        viewModel.paused = true
        releasePlayerAndController()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the last captured frame; the ImageView is not cleared here.
        captureBitmap?.recycle()
    }

    private fun initPlayer() {
        // The 30 s timeout is armed before the URL check; the blank-URL path removes it again
        // through showMediaPlayerError.
        mHandler.removeCallbacks(mTaskTimeout)
        mHandler.postDelayed(mTaskTimeout, 30000)
        val videoUrl = currentVideo?.videoUrl
        if (!videoUrl.isNullOrBlank()) {
            showBuffering()
            Logger2.debug("initPlayer video url $videoUrl")
            // An existing player is reused and only reset below. A new player makes any old
            // controller useless, because that controller holds an adapter for the old player, so
            // it is dropped first.
            if (mediaPlayer == null) {
                mediaController?.releasePlayer()
                mediaController = null
                // Each player callback forwards to a private handler together with the captured
                // player, ignoring the player argument that the callback itself passes.
                mediaPlayer = MediaPlayer().also { player ->
                    com.lantalia.media.Logger2.setLogLevel(com.lantalia.media.LogLevel2.INFO)
                    player.setOnBufferingUpdateListener { _, percent ->
                        onBufferingUpdate(player, percent)
                    }
                    player.setOnCompletionListener { onPlaybackCompleted(player) }
                    player.setOnErrorListener { _, what, extra ->
                        onPlayerError(player, what, extra)
                    }
                    player.setOnInfoListener { _, what, extra, data ->
                        onPlayerInfo(player, what, extra, data)
                    }
                    player.setOnPreparedListener { onPlayerPrepared(player) }
                    player.setOnSeekCompleteListener { onSeekComplete(player) }
                    player.setOnVideoSizeChangedListener { _, width, height ->
                        onVideoSizeChanged(player, width, height)
                    }
                    player.setOnTimedTextListener { _, info -> onTimedText(player, info) }
                    player.setOnTimedMetaDataListener { _, metadata -> onTimedMetadata(player, metadata) }
                    player.setOnLicenseResponseListener { drmSchemeKey, licenseResponse ->
                        onLicenseAcquired(drmSchemeKey, licenseResponse)
                    }
                    player.setOnQoeAlertListener { _, message -> onQoEAlert(player, message) }
                    // Most of these callbacks only log; state changes drive the loading indicator
                    // and the end of playback.
                    player.addAnalyticsListener(object: com.lantalia.media.EventListener {
                        override fun onLoadError(
eventTime: com.lantalia.media.EventListener.PlaybackPosition,
                            mediaLoadData: com.lantalia.media.EventListener.LoadEventInfo,
                            dataType: com.lantalia.media.EventListener.MediaLoadData,
                            error: IOException?,
                            currentPosition: Int,
                            toBackground: Boolean
                        ) {
                            Logger2.warn("onLoadError ${playbackStatusText()} $mediaLoadData $dataType $error $currentPosition $toBackground")
                        }
                        override fun onPositionDiscontinuity(eventTime: com.lantalia.media.EventListener.PlaybackPosition, droppedFrames: Int, dropFrameElapsed: Long) {
                            Logger2.warn("onDroppedVideoFrames $droppedFrames $dropFrameElapsed")
                        }

                        override fun onInputFormatChanged(
eventTime: com.lantalia.media.EventListener.PlaybackPosition,
                            oldPosition: com.lantalia.media.EventListener.SampleInfo,
                            newPosition: com.lantalia.media.EventListener.SampleInfo,
                            reason: Int
                        ) {
                            Logger2.debug("onPositionDiscontinuity $reason")
                        }


                        // Buffering shows the loading indicator and ready clears it. Ended clears
                        // it, cancels every handler task (timeout, tracking, heartbeat and pending
                        // rotation) and tells the controller that playback completed.
                        override fun onPlaybackEvent(eventTime: com.lantalia.media.EventListener.PlaybackPosition, state: Int) {
                            val stateString = when (state) {
                                1 -> { "STATE_IDLE ${playbackStatusText()}" }
                                2 -> { showBuffering(); "STATE_BUFFERING ${playbackStatusText()}" }
                                3 -> { hideControls(); "STATE_READY ${playbackStatusText()}" }
                                4 -> { hideControls(); mHandler.removeCallbacksAndMessages(null); mediaController?.onPlayCompleted(); "STATE_ENDED ${playbackStatusText()}" }
                                else -> { "$state ${playbackStatusText()}" }
                            }
                            Logger2.debug("onPlaybackStateChanged $stateString")
                        }

                        override fun onError(eventTime: com.lantalia.media.EventListener.PlaybackPosition, what: Int, extra: Exception?) {
                            Logger2.debug("onPlayerError ${playbackStatusText()} $what $extra")
                            // Saves the position so that a rebuilt player can prepare from where
                            // the error happened.
                            viewModel.saveVideoPosition(mediaController.currentPositionOrZero())
                        }

                        override fun onLoadingChanged(eventTime: com.lantalia.media.EventListener.PlaybackPosition, isRealPlaying: Boolean) {
                            Logger2.debug("onIsPlayingChanged ${playbackStatusText()}, isRealPlaying $isRealPlaying")
                        }

                        override fun onPlayerStateChanged(eventTime: com.lantalia.media.EventListener.PlaybackPosition, playWhenReady: Boolean, reason: Int) {
                            Logger2.debug("onPlayWhenReadyChanged ${playbackStatusText()}, isRealPlaying $playWhenReady, $reason")
                        }

                        override fun onFormatChanged(eventTime: com.lantalia.media.EventListener.PlaybackPosition, audioFormat: com.lantalia.media.EventListener.TrackFormat) {
                            Logger2.warn("onAudioInputFormatChanged $audioFormat")
                        }

                        override fun onVideoSizeChanged(eventTime: com.lantalia.media.EventListener.PlaybackPosition, format: com.lantalia.media.EventListener.VideoFormatInfo) {
                        }

                        override fun onLoadStarted(
eventTime: com.lantalia.media.EventListener.PlaybackPosition,
                            mediaLoadData: com.lantalia.media.EventListener.LoadEventInfo,
                            dataType: com.lantalia.media.EventListener.MediaLoadData
                        ) {
                        }

                        override fun onLoadCompleted(
eventTime: com.lantalia.media.EventListener.PlaybackPosition,
                            mediaLoadData: com.lantalia.media.EventListener.LoadEventInfo,
                            dataType: com.lantalia.media.EventListener.MediaLoadData
                        ) {
                        }

                        override fun onUpstreamDiscarded(eventTime: com.lantalia.media.EventListener.PlaybackPosition, dataType: com.lantalia.media.EventListener.MediaLoadData) {
                        }

                        override fun onLoadCanceled(
eventTime: com.lantalia.media.EventListener.PlaybackPosition,
                            mediaLoadData: com.lantalia.media.EventListener.LoadEventInfo,
                            dataType: com.lantalia.media.EventListener.MediaLoadData
                        ) {
                        }
                    })
                }
            }
            // While casting, the controller shows its CAST view and the expanded controls open,
            // but the local player below is still prepared.
            if (isChromeCasting) {
                initMediaController(ViewState.CAST)
                openExpandedControls()
            }

            try {
                context?.let {
                    mediaPlayer?.reset()
                    mediaPlayer?.setDisplay(binding.layoutViewVideo.holder)
                    // A setDataSource failure is only logged and prepare still runs; anything
                    // thrown by reset, setDisplay or prepare reaches the outer catch and shows the
                    // generic error.
                    try {
                        mediaPlayer?.setDataSource(it, Uri.parse(videoUrl))
                    } catch (ex: Exception) {
                        Logger2.debug("initPlayer setDataSource $ex")
                    }
                    // A positive saved position goes to prepareAsyncAt. A saved position of zero or
                    // less calls prepare with no position.
                    if (viewModel.videoPosition > 0) {
                        // Example: a saved position of 125000 calls prepareAsyncAt(125000).
                        mediaPlayer?.prepareAsyncAt(viewModel.videoPosition)
                    } else {
                        mediaPlayer?.prepare()
                    }
                }
            } catch (ex: Exception) {
                Logger2.debug("initPlayer $ex")
                showMediaPlayerError()
            }
        } else {
            Logger2.debug("initPlayer video url null")
            showMediaPlayerError()
        }
    }



    private fun onVideoSizeChanged(player: MediaPlayer, width: Int, height: Int) {
        Logger2.debug("onVideoSizeChanged $width $height")
    }

    private fun onSeekComplete(player: MediaPlayer) {
        Logger2.debug("onSeekComplete ${playbackStatusText()}")
        hideImageCapture()
    }

    private fun onTimedText(player: MediaPlayer, timedText: SourceInfo?) {
        Logger2.debug("onTimedText $timedText")
    }

    private fun onTimedMetadata(player: MediaPlayer, timedMetaData: Id3MetadataEntry?) {
        Logger2.debug("onTimedMetaDataAvailable $timedMetaData")
    }
    private fun onBufferingUpdate(player: MediaPlayer, percent: Int) {
    }


    /**
     * Cancels the timeout, starts the debug logger, and builds or updates the controller in PLAY,
     * which attaches the prepared player if a new controller is made. When not casting there are
     * three cases: a restore after onStop stays paused with controls shown; a return from Cast
     * follows the base class's playing flag; otherwise playback resumes.
     */
    private fun onPlayerPrepared(player: MediaPlayer) {
        Logger2.debug("onPrepared ${playbackStatusText()}")
        mHandler.removeCallbacks(mTaskTimeout)
        logVideoState()
        initMediaController(ViewState.PLAY)
        if (!isChromeCasting) {
            if (viewModel.paused) {
                viewModel.paused = false
                updateOrientationListenerState()
                mediaController?.pausePlayer()
                mediaController?.showControllerNow()
            } else if (viewModel.resumeAfterCast) {
                viewModel.resumeAfterCast = false
                updateOrientationListenerState()
                if (playing) {
                    mediaController?.resumePlayback()
                } else {
                    mediaController?.pausePlayer()
                    mediaController?.showControllerNow()
                }
            } else {
                updateOrientationListenerState()
                mediaController?.resumePlayback()
            }
        }
    }

    private fun logVideoState() {
        // Runs only in debug builds. lifecycleScope ends the loop with the fragment's lifecycle,
        // and the earlier job is cancelled so that only one loop logs every 5 s while playing.
        if (DebugFlags.isDebug()) {
            mediaPlayer?.let {
                val playerAdapter = IniMediaPlayerAdapter(it)
                logJob?.cancel()
                logJob = lifecycleScope.launch {
                    while (true) {
                        if (isActive && mediaController.isPlaybackActive()) {
                            Logger2.warn("Player position ${playerAdapter.getCurrentPosition()}, duration ${playerAdapter.getDuration()}, ")
                        }
                        delay(5000)
                    }
                }
            }
        }
    }

    /**
     * Captures the video surface into a bitmap sized to it. A surface not yet laid out (width 0)
     * makes createBitmap throw; that is logged, and captureBitmap ends up null after the old frame
     * is recycled. The ImageView is cleared before the old bitmap is recycled so that it never
     * draws a recycled bitmap.
     */
    private fun _captureFrameOnPause() {
        try {
            Logger2.debug("createImageCapture $captureBitmap")
            if (mediaPlayer != null && mediaController != null) {
                val videoSurface = binding.layoutViewVideo
                var bitmap: Bitmap? = null
                try {
                    bitmap = Bitmap.createBitmap(
                        videoSurface.width, videoSurface.height, Bitmap.Config.ARGB_8888
                    )
                } catch (t: Throwable) {
                    Logger2.error(t)
                }
                val onPixelCopyFinishedListener = PixelCopy.OnPixelCopyFinishedListener { result ->
                    if (result == PixelCopy.SUCCESS) {
                        Logger2.debug("createImageCapture SUCCESS")
                    } else {
                        Logger2.debug("createImageCapture ERROR $result")
                    }
                }

                binding.imageCapture.setImageDrawable(null)
                captureBitmap?.recycle()
                captureBitmap = bitmap
                if (bitmap != null) {
                    try {
                        // PixelCopy fills the bitmap asynchronously and reports on mHandler; the
                        // bitmap is placed into the view below without waiting for that result.
                        PixelCopy.request(
                            videoSurface,
                            bitmap,
                            onPixelCopyFinishedListener,
                            mHandler
                        )
                    } catch ( t: Throwable) {
                        Logger2.error(t)
                    }
                }
            }
            if (captureBitmap != null) {
                Logger2.debug("createImageCapture setBitmap")
                binding.imageCapture.setImageBitmap(captureBitmap)
            }

            // Returns before the view is made visible when the PiP LiveData reads false while the
            // host activity reports PiP mode.
            if (pipViewModel.getPipMode().value == false) {
                if (isInPipActivity()) {
                    return
                }
            }

            binding.imageCapture.visibility = View.VISIBLE

        } catch (t: Throwable) {
            Logger2.error(t)
        }
    }

    private fun captureFrameOnPause() {
         _captureFrameOnPause()
    }

    /**
     * Loads the thumbnail, with the default drawable as placeholder, only when no frame was
     * captured; it changes the image but not the view's visibility.
     */
    private fun showImageCapture() {
        if (captureBitmap == null) {
            Logger2.debug("showImageCapture")
            try {
                binding.imageCapture.setImage(currentVideo?.thumbnailImage, placeholderDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.default_thumbnail))
            } catch (t: Throwable) {
                Logger2.error(t)
            }
        }
    }

    /**
     * Sets the loading indicator in both the view model and the controller (if one exists).
     */
    private fun showBuffering() {
        viewModel.showLoading()
        mediaController?.setLoading(true)
    }

    private fun hideImageCapture() {
        Logger2.debug("hideImageCapture")
        binding.imageCapture.visibility = View.GONE
    }

    /**
     * Clears the loading indicator in the view model and the controller; it does not hide the
     * controller itself.
     */
    private fun hideControls() {
        viewModel.clearLoading()
        mediaController?.setLoading(false)
    }

    /**
     * Acts only when the current video is known and not free. It closes PiP, leaves fullscreen,
     * ends the cast session, and clears the player 200 ms later.
     */
    fun reloadViewsAndClosePlayer() {
        if (currentVideo?.isFree == false) {
            Logger2.debug("reloadViewsAndClosePlayer paid video")
            pipViewModel.triggerClose()
            if (playVideoViewModel.isFullScreen) {
                playVideoViewModel.isFullScreen = false
                redrawMovieViews()
            }
            endCurrentSession()
            mHandler.postDelayed({ clearViewsDelayed() }, 200)
        }
    }

    /**
     * Mirrors the fullscreen flag to the PiP view model, then enters or leaves fullscreen on a
     * MainActivity host, hides or shows the parent's controls, and requests sensor landscape or
     * portrait. Other hosts get only the flag and the parent events.
     */
    private fun redrawMovieViews() {
        Logger2.debug("redrawMovieViews")
        pipViewModel.setFullscreen(playVideoViewModel.isFullScreen)
        if (playVideoViewModel.isFullScreen) {
            (activity as? MainActivity)?.enterFullScreen()
            playVideoViewModel.hideControlsEvent.call()
            if (activity is MainActivity) {
                (activity as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else {
            (activity as? MainActivity)?.exitFullScreen()
            playVideoViewModel.showControlsEvent.call()
            setPortraitOrientation()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setPortraitOrientation() {
        if (activity is MainActivity) {
            (activity as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The position is saved first, while the controller still exists; afterwards
     * currentPositionOrZero would give 0. Focus, rotation and every handler task, including a
     * pending delayed clear, are dropped before the controller and player are torn down and
     * nulled.
     */
    private fun releasePlayerAndController() {
        Logger2.debug("releasePlayerAndController")
        viewModel.saveVideoPosition(mediaController.currentPositionOrZero())
        audioManager?.abandonAudioFocusRequest(audioFocusRequest)
        orientationListener.disable()
        mHandler.removeCallbacksAndMessages(null)
        mediaController?.togglePlayback(false)
        mediaController?.releasePlayer()
        mediaController?.resetPlayer()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        mediaController = null
        renderingStarted = false
    }

    /**
     * While casting, the screen is held in portrait and rotation is ignored; otherwise the
     * listener is enabled. Any exception falls back to enabling it.
     */
    internal fun updateOrientationListenerState() {
        try {
            if (isChromeCasting) {
                setPortraitOrientation()
                orientationListener.disable()
            } else {
                orientationListener.enable()
            }
        } catch (t: Throwable) {
            orientationListener.enable()
            Logger2.error(t)
        }
    }

    // ViewState: Play / Cast / Error
    private fun initMediaController(state: ViewState? = null) {
        // Casting overrides the requested state, pauses local playback and forces CAST; a null
        // state keeps the previous viewState. An existing controller is only reconfigured, and the
        // second setPlayStatus argument is true when not in fullscreen. Otherwise a new one is
        // built and wired, attached to the player only if one exists, and placed as the
        // container's only child.
        if (isChromeCasting) {
            mediaController?.pausePlayer()
            viewState = ViewState.CAST
        } else if (state != null) {
            viewState = state
        }
        mediaController?.let {
            Logger2.debug("initMediaController viewState $viewState")
            it.setPlayStatus(VideoPlayStatus.VOD, !playVideoViewModel.isFullScreen, viewState)
        } ?: run {
            Logger2.debug("initMediaController new, viewState $viewState")
            val controller = VideoController(requireContext())
            mediaController = controller
            controller.apply {
                setPlayStatus(VideoPlayStatus.VOD, !playVideoViewModel.isFullScreen, viewState)
                mediaPlayer?.let {
                    setupPlayer(IniMediaPlayerAdapter(it), isInPipActivity(), false, true)
                }
                onInitPlayerListener = {
                    onInitPlayer()
                }
                castPlayListener = {
                    onCastPlay()
                }
                onShowController = {
                }
                onHideController = {
                }
                // Flips rotationEnabled together with fullscreen, so a tap switches mode and
                // disables rotation until taskChangeOrientation sees a matching reading; a second
                // tap re-enables rotation along with the opposite mode.
                onResizeButtonListener = {
                    viewModel.rotationEnabled = !viewModel.rotationEnabled
                    playVideoViewModel.isFullScreen = !playVideoViewModel.isFullScreen

                    val isFullScreen = playVideoViewModel.isFullScreen
                    if (isFullScreen) {
                        viewModel.trackEvent("7co8oz", "controll_fullscreen", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
                    } else {
                        viewModel.trackEvent("otih12", "controll_smallscreen", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
                    }
                    redrawMovieViews()

                }
                // A play request hides the paused frame, asks for audio focus (which may pause
                // again at once) and reports playing to PiP; tracking starts only once the first
                // frame has rendered.
                onPlayListener = {
                    hideImageCapture()
                    checkAudioFocus()
                    pipViewModel.setPlaybackState(true)
                    if (renderingStarted) {
                        trackEventPlay()
                    }
                }
                // Reports paused to PiP and cancels the pending start-play event and the
                // heartbeat.
                onPauseListener = {
                    pipViewModel.setPlaybackState(false)
                    trackEventPause()
                }
                onControlPlayListener = {
                    viewModel.trackEvent("gusqe4", "controll_restart", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
                }
                onControlPauseListener = {
                    viewModel.trackEvent("hhgutb", "controll_pause", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
                }
                onStopTrackingTouchListener = {
                    viewModel.trackEvent("egipwe", "controll_seek", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
                }
                // The seek amount is sent as whole thousandths of progress using integer division,
                // so 10500 is sent as "10".
                onSeekForwardListener = { progress ->
                    viewModel.trackEvent("6d7jsz", "controll_forward", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = "${progress / 1000}")
                }
                onSeekRewindListener = { progress ->
                    viewModel.trackEvent("287ait", "controll_rewind", label = currentVideo?.title, action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = "${progress / 1000}")
                }
                onChromeCastButtonListener = {
                    pipViewModel.recordInteractionTime()
                    viewModel.trackEvent("mk0uj2", "browse", "chromecast_test")
                }

                // Evaluated once, when the controller is created; later changes in PiP
                // availability are not reflected until a new controller is made.
                updatePipButtonVisibility()

                // Sends the PiP control event only when not casting and PiP controls are enabled.
                onPipButtonListener = {
                    if (!isChromeCasting) {
                        if (pipViewModel.isControlsEnabled()) {
                            pipViewModel.sendControlEvent(currentVideo?.title, "vod", currentVideo?.id)
                            pipViewModel.setPlaying(mediaController.isPlaybackActive())
                        }
                    }
                }
                onSwipeDown = {
                    val fragment = parentFragment as? PlayVideoFragment
                    fragment?.handleSwipeDown()
                }
            }
            binding.playerContainer.removeAllViews()
            binding.playerContainer.addView(mediaController)
            createRootLayoutMediaControllerReference()
        }
    }

    private fun updatePipButtonVisibility() {
        mediaController?.setShowPipButton(((activity as? MainActivity)?.isPipAvailable() == true))
    }

    private fun setupPipMode() {
        Logger2.debug("setupPipMode")
        observePipMode()
    }

    /**
     * Observers are registered only if PiP controls are enabled when the view is created, and they
     * follow viewLifecycleOwner. The PiP events map onto the controller as follows: state change
     * shows the controls, seek back pauses, seek forward resumes, fullscreen exit rewinds 10 s,
     * and replay re-sends the control event while playing locally.
     */
    private fun observePipMode() {
        if (pipViewModel.isControlsEnabled()) {
            pipViewModel.getPipMode().observe(viewLifecycleOwner) { isPipMode ->
                pipViewModel.refreshActions()
                mediaController?.setPipMode(isPipMode)
                if (isPipMode) {
                    pipViewModel.setFullscreen(mediaController?.canRewind() == true)
                    pipViewModel.setMuted(mediaController?.canForward() == true)
                }
            }

            pipViewModel.getStateChangeEvent().observe(viewLifecycleOwner){
                mediaController?.showControllerNow()
            }

            pipViewModel.getSeekBackEvent().observe(viewLifecycleOwner){
                mediaController?.pausePlayer()
            }

            pipViewModel.getSeekForwardEvent().observe(viewLifecycleOwner){
                mediaController?.resumePlayback()
            }
            pipViewModel.getFullscreenExitEvent().observe(viewLifecycleOwner){
                mediaController?.rewind10s()
            }
            pipViewModel.getReplayEvent().observe(viewLifecycleOwner){
                if (mediaController.isPlaybackActive() && !isChromeCasting) {
                    if (pipViewModel.isControlsEnabled()) {
                        pipViewModel.sendControlEvent(currentVideo?.title, "vod", currentVideo?.id)
                        pipViewModel.setPlaying(true)
                    }
                }
            }
        }
    }

    /**
     * The controller's position, or 0 when there is no controller; getMediaInfo saves it before
     * handing media to Cast.
     */
    override val initialPosition: Int
        get() = mediaController.currentPositionOrZero()

    /**
     * Builds the cast item with metadata from the current video and saves the local position as a
     * side effect; with no current video the metadata is null.
     */
    override fun getMediaInfo(): MediaInfo? {
        val metadata = currentVideo?.toVideoItem()?.apply { metadataCast = buildMediaMetadata() }
        viewModel.saveVideoPosition(initialPosition)
        return buildMediaInfo(metadata)
    }

    /**
     * Title comes from a fixed string resource; the video title (trimmed) and thumbnail fall back
     * to empty strings when missing.
     */
    protected fun buildMediaMetadata(): CastMetadata {
        val metadata = CastMetadata(getString(R.string.cast_baseball_title),
            currentVideo?.title?.trim()?: "",
            currentVideo?.thumbnailImage?: "")
        return metadata;
    }

    /**
     * When the receiver went idle because the current video finished, the expanded controls open
     * instead of the base class's cast-play handling.
     */
    override fun onCastPlay() {
        val session: CastSession? = getCurrentCastSession(requireActivity())
        val remoteMediaClient: RemoteMediaClient? = session?.remoteMediaClient
        val mediaStatus: MediaStatus? = remoteMediaClient?.mediaStatus
        val idleReason = mediaStatus?.idleReason

        if (currentVideo != null && isChromeCasting && idleReason == MediaStatus.IDLE_REASON_FINISHED) {
            openExpandedControls()
        } else {
            super.onCastPlay()
        }
    }

    /**
     * On connect: tracks the event and stops rotation; in fullscreen it sets CAST and leaves
     * fullscreen, otherwise it rebuilds the controller as CAST. On disconnect: saves the remote
     * position, then either rebuilds the released player with resumeAfterCast set, or restores the
     * PLAY controller and seeks to the saved position. For example, a remote position of 300000
     * becomes the local seek target 300000.
     */
    override fun onCastConnectionChanged(casting: Boolean) {
        Logger2.debug("onCastSessionStatus casting $casting")
        if (casting) {
            viewModel.trackEvent("998kdo", "user_action", label = "common_player", action = "vod", pageType = "normal", resId = currentVideo?.id, resNumber = null)
            orientationListener.disable()
            if (playVideoViewModel.isFullScreen) {
                viewState = ViewState.CAST
                playVideoViewModel.isFullScreen = false
                redrawMovieViews()
            } else {
                initMediaController(ViewState.CAST)
            }
        } else {
            if (hasCurrentItem) {
                viewModel.saveVideoPosition(position.toInt())
            }
            // paused means onStop released the local player, so it must be rebuilt;
            // onPlayerPrepared then reads resumeAfterCast to resume or hold playback.
            if (viewModel.paused) {
                viewModel.paused = false
                viewModel.resumeAfterCast = true
                initPlayer()
            } else {
                initMediaController(ViewState.PLAY)
                updateOrientationListenerState()
                if (playing) {
                    mediaController?.resumePlayback()
                    mediaController?.seekWithoutUser(viewModel.videoPosition)
                } else {
                    mediaController?.pausePlayer()
                    mediaController?.seekWithoutUser(viewModel.videoPosition)
                    mediaController?.showControllerNow()
                }
            }
        }
    }

}
