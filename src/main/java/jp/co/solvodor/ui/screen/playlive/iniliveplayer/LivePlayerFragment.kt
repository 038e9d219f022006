/*
 * Runs the in-page 2D player for a live or missed game by building a MediaPlayer on the
 * SurfaceView, wrapping it in a VideoController, and handing playback to a Cast session while one
 * is connected. Start-up runs from the play-started event through startLiveMiss2d and initPlayer
 * to onPrepared, which cancels the 30-second timeout and builds the controller. Errors and
 * timeouts release both objects and rebuild the controller in its error state. Play and stream
 * positions are kept in the parent's PlayLiveViewModel so they survive onStop releases, tab
 * switches and cast hand-offs. Every timer is posted on one main-thread Handler, so
 * removeCallbacksAndMessages(null) cancels the timeout, tracking, view-limit and orientation tasks
 * together.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import talrobex.MediaMetadataCast as CastMetadata
import com.google.android.gms.cast.MediaInfo
import com.lantalia.media.MediaPlayer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LivePlayerBinding as FragmentLivePlayerBinding
import java.io.IOException
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.data.model.getVideoPlayStatus
import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.DebugFlags
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.base.pip.PipActivity
import jp.co.solvodor.ui.base.pip.PipViewModel
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate.BitrateDialogFragment2 as LiveBitrateFragment
import jp.co.solvodor.ui.widgets.video.IniMediaPlayerAdapter
import jp.co.solvodor.ui.widgets.video.VideoController
import jp.co.solvodor.ui.widgets.video.currentPositionOrZero
import jp.co.solvodor.ui.widgets.video.isPlaybackActive
import jp.co.solvodor.utils.toGameItem
import jp.co.solvodor.utils.getCurrentCastSession
import jp.co.solvodor.utils.isMobileNetwork
import jp.co.solvodor.utils.setImage
import jp.co.solvodor.utils.setSingleClick
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.showAlertDialogFragment
import jp.co.solvodor.utils.showWifiDialog
import jp.co.solvodor.utils.showCustomDialog
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2 as AppLog
import player.ViewMode as PlayTabType

/**
 * Overrides the base fragment's cast and login hooks (getMediaInfo, onCastPlay,
 * handleLoginSuccess, onVerifyResult, onCastConnectionChanged) so that they use this player's
 * positions and game.
 */
@AndroidEntryPoint
class LivePlayerFragment :
    IniLivePlayerBaseFragment<FragmentLivePlayerBinding, LivePlayerViewModel>() {

    companion object {
        fun newInstance() = LivePlayerFragment()
    }

    override val layoutId: Int = R.layout.fragment_live_player

    override val viewModel: LivePlayerViewModel by viewModels()

    private val pipViewModel: PipViewModel by activityViewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the parent PlayLiveFragment rather than to this fragment, so positions and flags
     * outlive this fragment's player. The cast is unchecked, so hosting this fragment under any
     * other parent throws on first access.
     */
    private val playLiveViewModel: PlayLiveViewModel by viewModels(
        ownerProducer = { parentFragment as PlayLiveFragment }
    )

    private var mediaPlayer: MediaPlayer? = null
    private var mediaController: VideoController? = null
    /**
     * Guards startLiveMiss2d so that it starts playback once. Only setupPlayerUi and
     * onPlayerRestart clear it.
     */
    private var liveMissStarted = false
    /**
     * Set by a bitrate change and cleared in onPrepared. While it is set, initPlayer prepares from
     * the stream position or the live edge instead of the saved play position.
     */
    private var needsSeekOnPrepare = false
    /**
     * Records whether the controller was at the live edge when the bitrate changed. initPlayer
     * reads it only while needsSeekOnPrepare is set.
     */
    private var isLive = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds of active playback counted toward the view limit. Only resetPlaybackTimer sets it
     * back to zero.
     */
    private var elapsedSeconds = 0
    /**
     * The last state passed to the controller. initMediaController reuses it when no state is
     * passed in.
     */
    private var viewState: VideoController.ViewState = VideoController.ViewState.PLAY
    /**
     * Set by updateVideoKind. While it is null or empty, the analytics calls guarded on it are
     * skipped.
     */
    private var videoKind: String? = null
    /**
     * Becomes true on the first rendered frame (info code 3) and false on release. onPlayListener
     * starts tracking and the view-limit timer only once this is true.
     */
    private var isVideoRendering = false
    /**
     * Makes the next onPlayerTimeout return without showing an error, and is consumed by that
     * call. onPlayerRestart clears it.
     */
    private var suppressTimeout = false
    /**
     * Stops a second error or timeout dialog from stacking on the first. onTimeoutDialogClosed
     * clears it.
     */
    internal var errorShown = false
    private val timeoutRunnable = Runnable { onPlayerTimeout() }
    /**
     * The last frame copied from the SurfaceView in createImageCapture. It is recycled when
     * replaced and in onDestroy.
     */
    private var bitmap: Bitmap? = null
    /**
     * The debug position-logging coroutine. Each logVideoState call cancels the previous one
     * first.
     */
    private var logJob: Job? = null
    private val trackEventRunnable = Runnable { trackStartPlay() }
    /**
     * Sends continue_play only when on the normal tab, in the foreground and playing. It reposts
     * itself every 30 s whether or not it logged, and stops only when removed from mainHandler.
     */
    private val trackPlayRunnable = object : Runnable {
        override fun run() {
            if (playLiveViewModel.isNormalPosition() && !playLiveViewModel.isInBackground && mediaController.isPlaybackActive()) {
                if (videoKind.isNullOrEmpty().not()) {
                    viewModel.sendLogAdjust("rx6jc6", "continue_play", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
                }
            }
            mainHandler.postDelayed(this, 30000)
        }
    }
    /**
     * Counts one second per tick while playing under a view limit. For example, with a 300-second
     * limit, the 300th active tick marks the limit reached, notifies the view model and removes
     * this runnable.
     */
    private val positionTickRunnable = object : Runnable {
        override fun run() {
            if (mediaController.isPlaybackActive() && !playLiveViewModel.isViewLimitReached && viewModel.hasViewLimit()) {
                elapsedSeconds++
                if (elapsedSeconds >= viewModel.viewLimitSeconds()) {
                    playLiveViewModel.isViewLimitReached = true
                    viewModel.onViewLimitReached()
                    mainHandler.removeCallbacks(this)
                }
            }
            // Rescheduling stops once the count reaches the limit, even when the count was not
            // advanced on this tick.
            if (elapsedSeconds < viewModel.viewLimitSeconds()) {
                mainHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * The controller's stream position, or 0 when no controller exists. The cast-retry observer
     * loads remote media from here.
     */
    override val initialPosition: Int
        get() = mediaController?.getStreamPosition() ?: 0
    /**
     * Reads from the controller and falls back to 0 when no controller exists.
     */
    val positionWhenLiveToMiss: Int
        get() = mediaController?.getPositionWhenLiveToMiss() ?: 0
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange -> onAudioFocusChange(focusChange) }
    private var audioManager: AudioManager? = null
    /**
     * Built once and reused for both requestAudioFocus and abandonAudioFocusRequest, so the
     * abandon call matches the earlier request.
     */
    private val audioFocusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                build()
            })
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(audioFocusChangeListener)
            build()
        }
    /**
     * Whether playback was active when focus was lost. Only then does regaining focus resume
     * playback.
     */
    private var resumeAfterFocusLoss = false
    /**
     * Lazy because requireContext needs an attached fragment. onViewCreated touches this property
     * so that the listener is created while attached.
     */
    private val orientationListener by lazy {
        object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // The listener reports ORIENTATION_UNKNOWN when the device lies flat. That value
                // is dropped here, so the last real angle is kept.
                if (orientation == ORIENTATION_UNKNOWN) return
                orientationDegrees = orientation
                // Removing before posting coalesces a burst of sensor callbacks, so only one
                // orientationRunnable runs per main-loop pass, with the newest angle.
                mainHandler.removeCallbacks(orientationRunnable)
                mainHandler.post(orientationRunnable)
            }
        }
    }
    private val orientationRunnable = Runnable { onOrientationTask() }
    private var orientationDegrees = 0

    private fun getGame(): Game? = playLiveViewModel.gameLiveData.value

    /**
     * Builds a log line only. streamPos is empty when there is no controller.
     */
    private fun describePlayerState(): String {
        val playing = mediaController.isPlaybackActive()
        val position = mediaController.currentPositionOrZero()
        val streamPos = mediaController?.getStreamPosition() ?: ""
        return "playing $playing, position $position streamPos $streamPos"
    }

    private fun requestAudioFocus(): Boolean {
        // With no AudioManager the result is -1, which reads as not granted, so checkAudioFocus
        // then pauses.
        val result = audioManager?.requestAudioFocus(audioFocusRequest) ?: -1
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Removes only the tick runnable and leaves every other posted task in place.
     */
    private fun resetPlaybackTimer() {
        viewModel.resetViewLimit()
        mainHandler.removeCallbacks(positionTickRunnable)
        elapsedSeconds = 0
    }

    /**
     * Applies the parent's live-to-miss position once per view model, and only when the game is in
     * missed status and that position is positive. initPlayer calls this after setDataSource and
     * before choosing where to prepare.
     */
    private fun restorePositionIfMissed() {
        val parentPosition = getParentPlayPosition()
        if (viewModel.isMissedStatus() && !viewModel.isRestoredLiveToMiss && parentPosition > 0) {
            AppLog.debug("restorePositionLiveToMiss $parentPosition")
            viewModel.isRestoredLiveToMiss = true
            playLiveViewModel.updatePlayPosition(parentPosition)
        }
    }

    /**
     * Returns 0 when the parent is not a PlayLiveFragment.
     */
    fun getParentPlayPosition(): Int {
        return (parentFragment as? PlayLiveFragment)?.liveToMissPosition() ?: 0
    }

    /**
     * While casting, locks portrait and stops sensor-driven rotation. Otherwise rotation is
     * enabled only on the normal tab.
     */
    internal fun updateOrientationListener() {
        try {
            if (isChromeCasting) {
                requestPortraitOrientation()
                orientationListener.disable()
            } else if (playLiveViewModel.isNormalPosition()) {
                orientationListener.enable()
            }
        } catch (t: Throwable) {
            if (playLiveViewModel.isNormalPosition()) {
                orientationListener.enable()
            }
            AppLog.error(t)
        }
    }

    /**
     * Tears down the player and controller but keeps positions in PlayLiveViewModel so that
     * initPlayer or initMediaController can restore them. Called on stop, on error, on reload and
     * on close.
     */
    private fun releasePlayerAndController() {
        AppLog.debug("releasePlayerAndController")
        playLiveViewModel.setMovieReady(false)
        orientationListener.disable()
        // Clears every task posted on mainHandler: the timeout, the tracking runnables, the
        // view-limit tick and pending orientation work.
        mainHandler.removeCallbacksAndMessages(null)
        // The stream position is advanced by how far the play position moved. For example, old
        // play 10 000, old stream 50 000 and new play 25 000 give stream 65 000. When the old
        // stream position is 0, the controller's own stream position is taken instead.
        if (viewModel.isLiveStatus() || viewModel.isMissedStatus()) {
            val oldPlayPos = playLiveViewModel.currentPlayPosition
            val oldStreamPos = playLiveViewModel.currentStreamPosition
            // Must run before the stream position is computed, because that computation reads
            // currentPlayPosition back.
            playLiveViewModel.updatePlayPosition(mediaController.currentPositionOrZero())
            playLiveViewModel.updateStreamPosition(
                if (oldStreamPos == 0) mediaController?.getStreamPosition() ?: 0
                else playLiveViewModel.currentPlayPosition - oldPlayPos + oldStreamPos)
            AppLog.debug("releasePlayerAndController oldPlayPos $oldPlayPos, oldStreamPos $oldStreamPos, playPos ${playLiveViewModel.currentPlayPosition}, streamPos ${playLiveViewModel.currentStreamPosition}}")
        }
        mediaController?.togglePlayback(false)
        playLiveViewModel.isPlayingMovie = false
        mediaController?.hideController()
        // Order matters: the controller lets go of the player before the player is reset and
        // released.
        mediaController?.releasePlayer()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        mediaController = null
        isVideoRendering = false
        // Uses the same request object that was granted, so focus is handed back.
        audioManager?.abandonAudioFocusRequest(audioFocusRequest)
    }

    /**
     * Builds the cast item from the current game, with a live or buffered stream type by status.
     * Returns null with no game. It also marks the movie as playing and saves the local position,
     * so playback resumes where it was when casting ends.
     */
    override fun getMediaInfo(): MediaInfo? {
        val game = getGame() ?: return null
        val builder = game.toGameItem()
        builder.videoUrl = viewModel.currentVideoUrl()
        builder.streamType = if (viewModel.isLiveStatus()) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
        builder.metadataCast = buildCastMetadata()
        playLiveViewModel.isPlayingMovie = true
        playLiveViewModel.updatePlayPosition(mediaController.currentPositionOrZero())
        return buildMediaInfo(builder)
    }

    /**
     * Subtitle falls back from the home-vs-away text to the game name to an empty string.
     */
    protected fun buildCastMetadata(): CastMetadata {
        return CastMetadata(
            getString(R.string.cast_baseball_title),
            getGame()?.getHomeVsAway() ?: getGame()?.gameName ?: "",
            getGame()?.thumbnailImage ?: ""
        )
    }

    /**
     * Shows the game thumbnail as the cover only when no frame was captured, so a captured frame
     * is not replaced.
     */
    private fun showImageCapture() {
        if (bitmap == null) {
            AppLog.debug("showImageCapture")
            try {
                binding.imageCapture.setImage(getGame()?.thumbnailImage, centerCrop = true)
            } catch (t: Throwable) {
                AppLog.error(t)
            }
        }
    }

    /**
     * Releasing first leaves mediaController null, so initMediaController then builds a new
     * controller in the ERROR state without a player attached.
     */
    private fun setMediaControllerError() {
        AppLog.debug("setMediaControllerError")
        disableMediaControls()
        pipViewModel.triggerClose()
        resetPlaybackTimer()
        // Resets mediaController to null before the controller is rebuilt.
        releasePlayerAndController()
        initMediaController(VideoController.ViewState.ERROR)
    }

    /**
     * Reloads the bitrate setting and passes it to the controller. Runs in onPrepared after the
     * controller exists.
     */
    private fun applyVideoMetadata() {
        viewModel.loadCurrentBitrate()
        mediaController?.setBitrate(viewModel.getCurrentBitrate())
    }

    private fun describeState(): String {
        return describePlayerState()
    }

    /**
     * The observers are registered only when PiP controls are enabled at view creation. Enabling
     * the controls later adds none.
     */
    private fun setupPipMode() {
        AppLog.debug("setupPipMode")
        if (pipViewModel.isControlsEnabled()) {
            pipViewModel.getPipMode().observe(viewLifecycleOwner) { isPiPMode ->
                pipViewModel.refreshActions()
                mediaController?.setPipMode(isPiPMode)
                // Runs on every PiP mode change. The extra state is pushed only when entering PiP.
                if (isPiPMode) {
                    pipViewModel.setMuted(mediaController?.canForward() == true)
                    pipViewModel.setFullscreen(mediaController?.canRewind() == true)
                }
            }
            pipViewModel.getUnmuteEvent().observe(viewLifecycleOwner) {
                mediaController?.forward10s()
            }
            pipViewModel.getSeekBackEvent().observe(viewLifecycleOwner) {
                mediaController?.pausePlayer()
            }
            pipViewModel.getSeekForwardEvent().observe(viewLifecycleOwner) {
                resumePlayback()
            }
            pipViewModel.getFullscreenExitEvent().observe(viewLifecycleOwner) {
                mediaController?.rewind10s()
            }
            pipViewModel.getReplayEvent().observe(viewLifecycleOwner) {
                // Enters PiP only when playing on the normal tab, not casting, and the controls
                // are enabled. The PiP event is sent only when videoKind is set.
                if (mediaController.isPlaybackActive() && playLiveViewModel.isNormalPosition() && !isChromeCasting && pipViewModel.isControlsEnabled()) {
                    AppLog.debug("tap home to enter pip mode")
                    playLiveViewModel.isPipMode = true
                    if (videoKind.isNullOrBlank().not()) {
                        pipViewModel.sendControlEvent(getGame()?.gameClassName, videoKind, getGame()?.gameId)
                    }
                    pipViewModel.setPlaying(true)
                }
            }
        }
    }

    private fun hideImageCapture() {
        AppLog.debug("hideImageCapture")
        binding.imageCapture.visibility = View.GONE
    }

    private fun disableMediaControls() {
        // Clears the loading indicator in both the view model and the controller. Called when
        // playback is ready, ends or fails.
        viewModel.clearLoading()
        mediaController?.setLoading(false)
    }

    private fun enableMediaControls() {
        // Shows the loading indicator in both places. Called from initPlayer and on buffering.
        viewModel.showLoading()
        mediaController?.setLoading(true)
    }

    private fun hideControls() {
        // Hides the login overlay and its sign-up panel.
        binding.viewOverlay.visibility = View.INVISIBLE
        binding.layoutOverlayMessage.visibility = View.GONE
        binding.layoutLogin.visibility = View.GONE
        binding.layoutSignUpGoogle.layoutSignUpGoogle.visibility = View.GONE
    }

    /**
     * Called once per view. It resets per-view flags and registers every observer that drives
     * playback start, tab switches, bitrate changes and cast retries.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPlayerUi() {
        viewModel.playLiveInfo = playLiveViewModel.launchCount
        // The movie is not ready until onPrepared or startDvrPlayback sets it.
        playLiveViewModel.setMovieReady(false)
        liveMissStarted = false
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        playLiveViewModel.positionLiveData.observe(viewLifecycleOwner) {
            // Tab changes are ignored while a dialog or error is up, so playback does not restart
            // behind it.
            if (playLiveViewModel.isDialogShown || playLiveViewModel.isErrorShown) return@observe
            if (it == PlayTabType.NORMAL.position) {
                // The normal tab resumes inside a coroutine. The multi and VR tabs pause and save
                // the position.
                lifecycleScope.launch {
                    resumePlayer()
                }
            } else if (it == PlayTabType.MULTI.position || it == PlayTabType.VR.position) {
                pausePlayer()
            }
        }

        // A Wi-Fi dialog request checks the network before the view model continues.
        viewModel.getWifiDialogEvent().observe(viewLifecycleOwner) { checkNetworkAndPlay() }
        // A game not yet started waits behind the countdown (textPreparing) until it ends.
        viewModel.getLoadingState().observe(viewLifecycleOwner) { binding.groupPreparing.visibility = if (it == true) View.VISIBLE else View.GONE }
        // Clears the overlays, then starts playback. startLiveMiss2d ignores repeat events until
        // liveMissStarted is cleared.
        viewModel.getPlayStarted().observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                binding.viewOverlay.visibility = View.INVISIBLE
                binding.layoutOverlayMessage.visibility = View.GONE
                binding.layoutLogin.visibility = View.GONE
                binding.layoutViewLimit.visibility = View.GONE
                startLiveMiss2d()
            }
        }
        // Reloads the stream at the new bitrate. The position is captured before initPlayer so
        // that playback resumes at the same point, or at the live edge when it was there.
        viewModel.getBitrateChangeEvent().observe(viewLifecycleOwner) {
            if (videoKind.isNullOrEmpty().not()) {
                viewModel.sendLogAdjust("ikez23", "change_quality", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
            }
            needsSeekOnPrepare = true
            val atLiveEdge = mediaController?.isAtLiveEdge() ?: false
            isLive = atLiveEdge
            // The stream position is saved only when off the live edge. At the edge, initPlayer
            // prepares without a position.
            if (!atLiveEdge) {
                playLiveViewModel.updateStreamPosition(mediaController?.getStreamPosition() ?: 0)
            }
            mediaController?.hideController()
            initPlayer()
        }
        // Retries the cast load from the local stream position.
        playLiveViewModel.castRetryEvent.observe(viewLifecycleOwner) { loadRemoteMedia(initialPosition) }

        context?.let { context ->
            val touchListener = LivePlayerBackWidget(context, this)
            binding.layoutContainer.setOnTouchListener(touchListener)
            binding.layoutPlayer.setOnTouchListener(touchListener)
            binding.layoutViewVideo.setOnTouchListener(touchListener)
            binding.imageCapture.setOnTouchListener(touchListener)
            binding.layoutMediaController.setOnTouchListener(touchListener)
            binding.layoutOverlayMessage.setOnTouchListener(touchListener)
            binding.textOverlayMessage.setOnTouchListener(touchListener)
            binding.textLoginTitle.setOnTouchListener(touchListener)
            binding.layoutSignUpGoogle.layoutSignUpGoogle.setOnTouchListener(touchListener)
            binding.textLoginAction.setOnTouchListener(touchListener)
        }
    }

    private fun observeViewModels() {
        // The result comes back through the back-stack saved state: success runs the login flow,
        // failure returns to the menu.
        findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("VERIFY_RESULT")?.observe(viewLifecycleOwner) { isVerifySuccess ->
            if (isVerifySuccess) handleLoginSuccess()
            else popToMenu()
        }
        mainViewModel.paidUserEvent.observe(viewLifecycleOwner) {
            (parentFragment as? PlayLiveFragment)?.onRetryRequested()
        }
        mainViewModel.newUserLoginEvent.observe(viewLifecycleOwner) { popToMenu() }
        mainViewModel.loginPaidEvent.observe(viewLifecycleOwner) { handleLoginSuccess() }
        mainViewModel.register486Event.observe(viewLifecycleOwner) { exception ->
            baseActivity?.let {
                it.showCustomDialog(getString(R.string.error_title_486), getString(R.string.error_message_486), getString(R.string.close), { onErrorDialogClosed(exception) })
            }
        }
        mainViewModel.registerErrorWithMessageEvent.observe(viewLifecycleOwner) { error ->
            baseActivity?.let {
                it.showCustomDialog(error.second.first, error.second.second, getString(R.string.close), { onMessageDialogClosed(error) })
            }
        }
        // Logs the tap, then starts subscription verification. Its outcome comes back through
        // onVerifyResult or the VERIFY_RESULT observer.
        binding.layoutSignUpGoogle.layoutSignUpGoogle.setClickSafe {
            viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "register", "tap", getGame()?.gameId, "android")
            subscriptionActivity?.verifySubscription()
        }
    }

    private fun popToMenu() {
        // Sets the flag on the previous entry before popping, so the screen underneath can read it
        // when it resumes.
        findNavControllerOrNull()?.previousBackStackEntry?.savedStateHandle?.set("NAV_TO_MENU", true)
        mainApplication?.initialized = true
        findNavControllerOrNull()?.popBackStack()
    }

    /**
     * Runs the tracking action for the error, then leaves the screen.
     */
    private fun onErrorDialogClosed(exception: BaseException) {
        IapErrorTrackingAction(this, exception)()
        findNavControllerOrNull()?.popBackStack()
    }

    private fun onMessageDialogClosed(error: Pair<String, Pair<String, String>>) {
        IapErrorCodeTrackingAction(this, error)()
        findNavControllerOrNull()?.popBackStack()
    }

    private fun observeStates() {
        // Shows or hides the view-limit overlay. Any value other than true hides it.
        viewModel.limitViewsVisible().observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                binding.viewOverlay.visibility = View.VISIBLE
                binding.layoutOverlayMessage.visibility = View.VISIBLE
                binding.layoutViewLimit.visibility = View.VISIBLE
            } else {
                binding.viewOverlay.visibility = View.INVISIBLE
                binding.layoutOverlayMessage.visibility = View.GONE
                binding.layoutViewLimit.visibility = View.GONE
            }
        }
    }

    /**
     * Playback in DVR status starts no player here. It leaves full screen, marks the movie ready
     * and shows the DVR layout.
     */
    private fun startDvrPlayback() {
        updateOrientationListener()
        if (playLiveViewModel.isFullScreen) {
            playLiveViewModel.isFullScreen = false
            redrawMovieViews()
        }
        playLiveViewModel.setMovieReady(true)
        binding.layoutDvr.visibility = View.VISIBLE
    }

    private fun updateVideoKind() {
        // Live maps to "live" and missed to "dvr". Any other status is "live" only in multi mode
        // and null otherwise, which turns off the guarded analytics.
        videoKind = when (getGame()?.gameStatus) {
            Game.Status.LIVE -> "live"
            Game.Status.MISSED -> "dvr"
            else -> if (playLiveViewModel.isMultiModeSelected()) "live" else null
        }
    }

    private fun initLivePosition() {
        // Computed once per view model, from the game's live start time (or the current time) and
        // the player's duration when prepared. For example, a 3 600 000 ms duration is stored as
        // initLiveStreamDurationMillis, and onCastConnectionChanged later subtracts it.
        if (viewModel.getLivePosition() == null) {
            mediaPlayer?.let { player ->
                val adapter = IniMediaPlayerAdapter(player)
                val liveStartTime = getGame()?.liveStartTimeLong ?: System.currentTimeMillis()
                val livePosition = LiveStreamTiming(liveStartDateMillis = liveStartTime, initLiveStreamDurationMillis = adapter.getDuration())
                AppLog.debug("initLivePosition $livePosition")
                viewModel.initLivePosition(livePosition)
            }
        }
    }

    /**
     * Shows the login overlay while the paid-user check asks for it, and hides it otherwise.
     */
    private fun handleLoginState() {
        viewModel.getPaidUserChecking().observe(viewLifecycleOwner) { showLogin ->
            if (showLogin == true) {
                showControls()
            } else {
                hideControls()
            }
        }
        binding.textLoginAction.setSingleClick {
            viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "login_select", "tap")
            // The button stays unclickable until onStart, which stops repeat taps from opening
            // login twice.
            binding.textLoginAction.isClickable = false
            openLogin()
            mainViewModel.resumed = false
        }
        // A reload or a login change restarts the start-up check.
        playLiveViewModel.reloadEvent.observe(viewLifecycleOwner) { onPlayerRestart() }
        playLiveViewModel.loginStateChangedEvent.observe(viewLifecycleOwner) { onPlayerRestart() }
    }

    /**
     * Cancels the timeout, resets the player into the error state, then shows one dialog. The
     * dialog appears only on the normal tab while the activity is not finishing.
     */
    private fun showMediaPlayerError(error: String? = null) {
        AppLog.debug("showMediaPlayerError")
        mainHandler.removeCallbacks(timeoutRunnable)
        setMediaControllerError()
        if (errorShown.not() && playLiveViewModel.isNormalPosition() && (activity as? MainActivity)?.isFinishing == false) {
            errorShown = true
            showAlertDialogFragment(
                message = if (error.isNullOrBlank()) getString(R.string.brightcove_error_message) else getString(R.string.ini_error_message, error),
                yesAction = getString(R.string.close),
                yesAccept = { onTimeoutDialogClosed() }
            )
        }
    }

    /**
     * Re-arms the orientation listener and allows the next error dialog.
     */
    private fun onTimeoutDialogClosed() {
        updateOrientationListener()
        errorShown = false
    }

    /**
     * Does nothing while playback is blocked. Casting forces the CAST state and pauses local
     * playback. An existing controller is only updated; otherwise a new one is built and bound to
     * mediaPlayer when that exists, with its listeners wired and its view added to the layout.
     */
    private fun initMediaController(initialViewState: VideoController.ViewState? = null) {
        if (viewModel.isPlaybackBlocked()) return
        val previousState = if (isChromeCasting) {
            mediaController?.pausePlayer()
            mediaController?.setLivePosition(viewModel.getLivePosition())
            VideoController.ViewState.CAST
        } else initialViewState ?: viewState
        viewState = previousState
        // An existing controller keeps its player and listeners, so only its status and view state
        // change here.
        if (mediaController != null) {
            AppLog.debug("initMediaController viewState $previousState")
            mediaController?.setPlayStatus(viewModel.getPlayStatus(), !playLiveViewModel.isFullScreen, viewState)
        } else {
            AppLog.debug("initMediaController new controller viewState $previousState")
            val controller = VideoController(requireContext())
            mediaController = controller
            controller.apply {
                setPlayStatus(viewModel.getPlayStatus(), !playLiveViewModel.isFullScreen, viewState)
                // A controller built with no player, as after an error, shows its state without
                // playback.
                mediaPlayer?.let { setupPlayer(IniMediaPlayerAdapter(it), isPipSupported(), true, true, viewModel.getLivePosition()) }
                // Live status seeks only to a positive saved position. Missed status always seeks,
                // to 0 when nothing was saved.
                if (viewModel.isLiveStatus()) {
                    if (playLiveViewModel.currentPlayPosition > 0) {
                        seekWithoutUser(playLiveViewModel.currentPlayPosition)
                    }
                } else if (viewModel.isMissedStatus()) {
                    seekWithoutUser(playLiveViewModel.currentPlayPosition)
                }
                // The controller's play action in an error state re-runs initPlayer.
                onInitPlayerListener = {
                    playLiveViewModel.isPlayingMovie = true
                    initPlayer()
                }
                castPlayListener = { onCastPlay() }
                onShowController = { }
                onHideController = { }
                // Both flags flip together. A tap from portrait leaves isAutoRotate false while in
                // full screen, and onOrientationTask then re-arms it once the device turns
                // landscape.
                onResizeButtonListener = {
                    playLiveViewModel.isAutoRotate = !playLiveViewModel.isAutoRotate
                    playLiveViewModel.isFullScreen = !playLiveViewModel.isFullScreen
                    if (playLiveViewModel.isFullScreen) {
                        if (videoKind.isNullOrEmpty().not()) {
                            viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_full_player", videoKind, "normal")
                            viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_horizontal_player", videoKind, "normal")
                            viewModel.sendLogAdjust("7co8oz", "controll_fullscreen", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
                        }
                    } else {
                        if (videoKind.isNullOrEmpty().not()) {
                            viewModel.sendLogAdjust("otih12", "controll_smallscreen", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
                        }
                    }
                    redrawMovieViews()
                }
                // Each play hides the cover frame and asks for audio focus. Tracking and the
                // view-limit timer start only after the first frame has rendered.
                onPlayListener = {
                    hideImageCapture()
                    checkAudioFocus()
                    playLiveViewModel.isPlayingMovie = true
                    pipViewModel.setPlaybackState(true)
                    if (isVideoRendering) {
                        trackEventPlay()
                        startPositionTimer()
                    }
                }
                // Stops the tracking runnables but leaves the view-limit tick, which only counts
                // while playing.
                onPauseListener = {
                    playLiveViewModel.isPlayingMovie = false
                    pipViewModel.setPlaybackState(false)
                    removeTrackingCallbacks()
                }
                onControlPlayListener = {
                    if (videoKind.isNullOrEmpty().not()) {
                        viewModel.sendLogAdjust("gusqe4", "controll_restart", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
                    }
                }
                onControlPauseListener = {
                    if (videoKind.isNullOrEmpty().not()) {
                        viewModel.sendLogAdjust("hhgutb", "controll_pause", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
                    }
                }
                onStopTrackingTouchListener = {
                    if (videoKind.isNullOrEmpty().not()) {
                        viewModel.sendLogAdjust("egipwe", "controll_seek", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
                    }
                }
                onSeekForwardListener = {
                    if (videoKind.isNullOrEmpty().not()) {
                        // The seek amount is sent in whole seconds. For example, 10 000 ms is sent
                        // as "10".
                        viewModel.sendLogAdjust("6d7jsz", "controll_forward", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, (it / 1000).toString())
                    }
                }
                onSeekRewindListener = {
                    if (videoKind.isNullOrEmpty().not()) {
                        viewModel.sendLogAdjust("287ait", "controll_rewind", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, (it / 1000).toString())
                    }
                }
                onChromeCastButtonListener = {
                    pipViewModel.recordInteractionTime()
                    viewModel.sendLogAdjust("mk0uj2", "browse", "chromecast_test")
                }
                onSettingButtonListener = {
                    LiveBitrateFragment.createInstance(playLiveViewModel.isFullScreen).show(childFragmentManager, "LiveBitrateFragment")
                }
                // Called before the PiP listener is set, so the button's visibility reflects the
                // activity's PiP availability at build time.
                updatePipButton()
                onPipButtonListener = {
                    if (isChromeCasting.not() && pipViewModel.isControlsEnabled()) {
                        if (videoKind.isNullOrBlank().not()) {
                            pipViewModel.sendControlEvent(getGame()?.gameClassName, videoKind, getGame()?.gameId)
                        }
                        pipViewModel.setPlaying(mediaController.isPlaybackActive())
                    }
                }
                onSwipeDown = {
                    (parentFragment as? PlayLiveFragment)?.handleSwipeDown()
                }
            }
            // Only the newest controller stays in the layout.
            binding.layoutMediaController.removeAllViews()
            binding.layoutMediaController.addView(mediaController)
            // A tap on the root toggles the controller.
            binding.root.setOnClickListener { mediaController?.toggle() }
        }
    }

    /**
     * Called when returning to the normal tab. While casting, it only refreshes the controller.
     * With a prepared movie, it seeks to the saved position and resumes or shows controls. After
     * an onStop release, it rebuilds the player only if the view model says playback was running.
     */
    private fun resumePlayer() {
        if (isChromeCasting) {
            AppLog.debug("resumePlayer isChromeCasting")
            initMediaController(VideoController.ViewState.CAST)
        } else if (playLiveViewModel.isMovieReady()) {
            AppLog.debug("resumePlayer isInitMovie2D isPlayingMovie ${playLiveViewModel.isPlayingMovie}")
            updateOrientationListener()
            initMediaController()
            if (viewModel.isLiveStatus()) {
                mediaController?.seekWithoutUser(playLiveViewModel.currentPlayPosition)
            } else if (viewModel.isMissedStatus()) {
                mediaController?.seekWithoutUser(playLiveViewModel.currentPlayPosition)
            }
            if (playLiveViewModel.isPlayingMovie) {
                resumePlayback()
                mediaController?.hideController()
            } else {
                mediaController?.showController()
            }
        } else if (viewModel.isReleasedOnStop) {
            AppLog.debug("resumePlayer isReleasePlayerAndControllerOnStop")
            if (viewModel.isPlaying()) {
                initPlayer()
            }
        }
    }

    /**
     * Runs once per start cycle and only on the normal tab. It copies the game into the view
     * model, sets the play status from it and branches: DVR shows the DVR layout, live and missed
     * prepare the player, and any other status plays as live in multi mode or shows an error.
     */
    private fun startLiveMiss2d() {
        if (!liveMissStarted && playLiveViewModel.isNormalPosition()) {
            AppLog.debug("startLiveMiss2d start")
            liveMissStarted = true
            viewModel.getGameData().value = getGame()
            updateVideoKind()
            viewModel.setPlayStatus(getGame().getVideoPlayStatus())
            when (viewModel.getPlayStatus()) {
                VideoPlayStatus.DVR -> startDvrPlayback()
                VideoPlayStatus.LIVE, VideoPlayStatus.MISSED -> initPlayer()
                else -> {
                    if (playLiveViewModel.isMultiModeSelected()) {
                        viewModel.setPlayStatus(VideoPlayStatus.LIVE)
                        initPlayer()
                    } else {
                        showMediaPlayerError()
                    }
                }
            }
        }
    }

    /**
     * Prepares local playback. It arms a 30-second timeout that onPrepared cancels, creates the
     * player if needed, starts a cast load when connected, then prepares from either a saved
     * position or the live edge.
     */
    private fun initPlayer() {
        // While blocked, only the orientation listener is refreshed.
        if (viewModel.isPlaybackBlocked()) {
            updateOrientationListener()
            return
        }
        mainHandler.removeCallbacks(timeoutRunnable)
        // The earlier timeout is replaced, so repeated calls do not stack timeouts.
        mainHandler.postDelayed(timeoutRunnable, 30000)
        val videoUrl = viewModel.currentVideoUrl()
        if (videoUrl.isBlank()) {
            AppLog.error("initPlayer videoUrl is blank")
            showMediaPlayerError()
            return
        }
        enableMediaControls()
        if (mediaPlayer == null) {
            AppLog.debug("initPlayer create new media player")
            // Drops the old controller so that onPrepared builds a new one bound to this player.
            mediaController?.hideController()
            mediaController = null
            mediaPlayer = MediaPlayer().apply {
                com.lantalia.media.Logger2.setLogLevel(com.lantalia.media.LogLevel2.INFO)
                setOnBufferingUpdateListener { player, percent -> onBufferingUpdate(player, percent) }
                setOnCompletionListener { player -> onCompletion(player) }
                setOnErrorListener { player, what, extra -> onPlayerError(player, what, extra) }
                setOnInfoListener { player, what, extra, data -> onPlayerInfo(player, what, extra, data) }
                setOnPreparedListener { player -> onPrepared(player) }
                setOnSeekCompleteListener { player -> onSeekComplete(player) }
                setOnVideoSizeChangedListener { player, width, height -> onVideoSizeChanged(player, width, height) }
                setOnTimedTextListener { player, text -> onTimedText(player, text) }
                setOnTimedMetaDataListener { player, metadata -> onTimedMetaDataAvailable(player, metadata) }
                setOnLicenseResponseListener { track, license -> onLicenseAcquired(track, license) }
                setOnQoeAlertListener { player, message -> onQoEAlert(player, message) }
                // These callbacks feed logging and UI state only. The error callback also saves
                // the last position.
                addAnalyticsListener(object : com.lantalia.media.EventListener {
                    override fun onError(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        errorCode: Int,
                        error: Exception?
                    ) {
                        AppLog.debug("onPlayerError ${describeState()}${eventTime?.durationMs} ${eventTime?.periodPositionMs} ${eventTime?.periodId} ${eventTime?.windowPositionMs} ${eventTime?.windowIndex} $errorCode $error ")
                        // Saves the position so that a rebuild after the error resumes from it.
                        playLiveViewModel.updatePlayPosition(mediaController.currentPositionOrZero())
                    }

                    override fun onFormatChanged(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        format: com.lantalia.media.EventListener.TrackFormat?
                    ) {
                        AppLog.verbose("onAudioInputFormatChanged $format")
                    }

                    override fun onPlaybackEvent(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        playbackState: Int
                    ) {
                        // 1: idle, 2: buffering, 3: ready, 4: ended
                        val message = when (playbackState) {
                            1 -> "STATE_IDLE ${describeState()}"
                            2 -> {
                                // Buffering shows the loading indicator, and ready and ended clear
                                // it.
                                enableMediaControls()
                                "STATE_BUFFERING ${describeState()}"
                            }

                            3 -> {
                                disableMediaControls()
                                "STATE_READY ${describeState()}"
                            }

                            4 -> {
                                disableMediaControls()
                                // Ending clears every posted task, including the tracking and
                                // view-limit timers.
                                mainHandler.removeCallbacksAndMessages(null)
                                mediaController?.onPlayCompleted()
                                "STATE_ENDED ${describeState()}"
                            }

                            else -> "$playbackState ${describeState()}"
                        }
                        AppLog.debug("onPlaybackStateChanged $message")
                    }

                    override fun onVideoSizeChanged(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        audioDecoderInitialized: com.lantalia.media.EventListener.VideoFormatInfo?
                    ) {
                    }

                    override fun onLoadStarted(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        loadEventInfo: com.lantalia.media.EventListener.LoadEventInfo?,
                        mediaLoadData: com.lantalia.media.EventListener.MediaLoadData?
                    ) {
                    }

                    override fun onPlayerStateChanged(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        playWhenReady: Boolean,
                        reason: Int
                    ) {
                        AppLog.debug("onPlayWhenReadyChanged ${describeState()} isRealPlaying $playWhenReady $reason")
                    }

                    override fun onLoadCompleted(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        loadEventInfo: com.lantalia.media.EventListener.LoadEventInfo?,
                        mediaLoadData: com.lantalia.media.EventListener.MediaLoadData?
                    ) {
                    }

                    override fun onPositionDiscontinuity(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        droppedFrames: Int,
                        elapsedMs: Long
                    ) {
                        AppLog.verbose("onDroppedVideoFrames $droppedFrames $elapsedMs")
                    }

                    override fun onInputFormatChanged(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        oldPosition: com.lantalia.media.EventListener.SampleInfo?,
                        newPosition: com.lantalia.media.EventListener.SampleInfo?,
                        reason: Int
                    ) {
                        AppLog.debug(
                            "onPositionDiscontinuity ${eventTime?.durationMs} ${eventTime?.periodPositionMs} ${eventTime?.periodId} ${eventTime?.windowPositionMs} ${eventTime?.windowIndex} " +
                                "${oldPosition?.durationUs} ${oldPosition?.presentationTimeUs} ${oldPosition?.trackId} ${oldPosition?.trackData} ${oldPosition?.sampleType} ${oldPosition?.trackType} " +
                                "${newPosition?.durationUs} ${newPosition?.presentationTimeUs} ${newPosition?.trackId} ${newPosition?.trackData} ${newPosition?.sampleType} ${newPosition?.trackType} $reason"
                        )
                    }

                    override fun onLoadingChanged(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        isPlaying: Boolean
                    ) {
                        AppLog.debug("onIsPlayingChanged ${describeState()} isRealPlaying $isPlaying")
                    }

                    override fun onLoadError(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        loadEventInfo: com.lantalia.media.EventListener.LoadEventInfo?,
                        mediaLoadData: com.lantalia.media.EventListener.MediaLoadData?,
                        error: IOException?,
                        errorCode: Int,
                        wasCanceled: Boolean
                    ) {
                        AppLog.verbose("onLoadError ${describeState()}${eventTime?.durationMs} ${eventTime?.periodPositionMs} ${eventTime?.periodId} ${eventTime?.windowPositionMs} ${eventTime?.windowIndex} $loadEventInfo $mediaLoadData $error $errorCode $wasCanceled ")
                    }

                    override fun onUpstreamDiscarded(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        mediaLoadData: com.lantalia.media.EventListener.MediaLoadData?
                    ) {
                    }

                    override fun onLoadCanceled(
eventTime: com.lantalia.media.EventListener.PlaybackPosition?,
                        loadEventInfo: com.lantalia.media.EventListener.LoadEventInfo?,
                        mediaLoadData: com.lantalia.media.EventListener.MediaLoadData?
                    ) {
                    }
                })
            }
        }
        if (isChromeCasting) {
            playLiveViewModel.casting.value = true
            initMediaController(VideoController.ViewState.CAST)
            // Resumes the cast from the saved stream position when positive. Otherwise live status
            // passes -1 and other statuses pass 0.
            val position =
                if (playLiveViewModel.currentStreamPosition > 0) {
                    AppLog.debug("initPlayer casting streamPosition ${playLiveViewModel.currentStreamPosition}")
                    playLiveViewModel.currentStreamPosition
                } else if (viewModel.isLiveStatus()) -1 else 0
            // The local player is still prepared below after this call.
            loadRemoteMedia(position)
        }
        try {
            context?.let { context ->
                mediaPlayer?.reset()
                mediaPlayer?.setDisplay(binding.layoutViewVideo.holder)
                try {
                    // A failure is only logged and preparation still runs, while the timeout armed
                    // above is pending.
                    mediaPlayer?.setDataSource(context, Uri.parse(videoUrl))
                } catch (e: Exception) {
                    AppLog.error("initPlayer setDataSource $e")
                }
                restorePositionIfMissed()
                // Example: after a bitrate change off the live edge, with stream position 65 000,
                // playback prepares at 65 000. Without a bitrate change and with play position 0,
                // it prepares at the live edge.
                if (needsSeekOnPrepare) {
                    if (isLive) {
                        AppLog.debug("initPlayer prepareAsync $videoUrl, live")
                        mediaPlayer?.prepare()
                    } else {
                        AppLog.debug("initPlayer prepareAsync $videoUrl, position ${playLiveViewModel.currentStreamPosition}")
                        mediaPlayer?.prepareAsyncAt(playLiveViewModel.currentStreamPosition)
                    }
                } else {
                    if (playLiveViewModel.currentPlayPosition > 0) {
                        AppLog.debug("initPlayer prepareAsync $videoUrl, position ${playLiveViewModel.currentPlayPosition}")
                        mediaPlayer?.prepareAsyncAt(playLiveViewModel.currentPlayPosition)
                    } else {
                        AppLog.debug("initPlayer prepareAsync $videoUrl, live")
                        mediaPlayer?.prepare()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure shows the error and moves the player to the error state.
            AppLog.error("initPlayer $e")
            showMediaPlayerError()
        }
    }

    private fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {}

    private fun onCompletion(player: MediaPlayer?) {
        AppLog.debug("onCompletion")
    }

    /**
     * Covers the video with the captured frame or thumbnail, then shows the error using the extra
     * code.
     */
    private fun onPlayerError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        AppLog.debug(
            "onError ${describePlayerState()} $what $extra"
        )
        showImageCapture()
        showMediaPlayerError(extra.toString())
        return false
    }

    private fun onPlayerInfo(player: MediaPlayer?, what: Int, extra: Int, data: Any?): Boolean {
        when (what) {
            // Code 3 marks the first rendered frame. From then on playback tracking and the
            // view-limit timer may start. The other codes are only logged.
            3 -> {
                AppLog.debug("onInfo MEDIA_INFO_VIDEO_RENDERING_START ${describePlayerState()}")
                isVideoRendering = true
                trackEventPlay()
                startPositionTimer()
            }

            100107 -> {
                AppLog.debug("onInfo MEDIA_INFO_TRACK_SELECTION ${describePlayerState()}")
            }

            1000010 -> {
                AppLog.debug("onInfo MEDIA_INFO_ADAPTIVE_CURRENT_STREAM_BANDWIDTH $extra")
            }

            1000011 -> {
                AppLog.debug("onInfo MEDIA_INFO_ADAPTIVE_CURRENT_PLAYING_BANDWIDTH $extra")
            }
        }
        return false
    }

    /**
     * Cancels the timeout, marks the movie ready, records the live position once and builds the
     * controller in the PLAY state. Outside casting, it then resumes or stays paused depending on
     * the saved playing flag.
     */
    private fun onPrepared(player: MediaPlayer?) {
        AppLog.debug(
            "onPrepared ${describePlayerState()}"
        )
        mainHandler.removeCallbacks(timeoutRunnable)
        playLiveViewModel.setMovieReady(true)
        // Cleared here so that the next restart without a bitrate change prepares from the play
        // position.
        needsSeekOnPrepare = false
        initLivePosition()
        logVideoState()
        initMediaController(VideoController.ViewState.PLAY)
        applyVideoMetadata()
        if (isChromeCasting.not()) {
            if (viewModel.isReleasedOnStop) {
                AppLog.debug("onPrepared restore play/pause position")
                // Consumes the stop flag so that a later onStart does not rebuild the player
                // again.
                viewModel.isReleasedOnStop = false
                updateOrientationListener()
            } else {
                AppLog.debug("onPrepared else")
                updateOrientationListener()
            }
            // The saved flag decides whether to resume, so a paused movie stays paused across
            // restarts.
            if (playLiveViewModel.isPlayingMovie) {
                resumePlayback()
            } else {
                mediaController?.pausePlayer()
                mediaController?.showController()
            }
        }
    }

    private fun onSeekComplete(player: MediaPlayer?) {
        AppLog.debug("onSeekComplete ${describePlayerState()}")
        // The cover frame is removed once the seek lands, revealing the video.
        hideImageCapture()
    }

    private fun onVideoSizeChanged(player: MediaPlayer?, width: Int, height: Int) {
        AppLog.debug("onVideoSizeChanged $width $height")
    }

    private fun onTimedText(player: MediaPlayer?, text: com.lantalia.media.SourceInfo) {
        AppLog.debug("onTimedText ${text.uri} ${text.lengthValue} ${text.offsetValue}")
    }

    private fun onTimedMetaDataAvailable(player: MediaPlayer?, metadata: com.lantalia.media.Id3MetadataEntry) {
        AppLog.debug("onTimedMetaDataAvailable ${metadata.timestamp} ${metadata.data}")
    }

    private fun onLicenseAcquired(track: Int, license: MediaPlayer.OnLicenseResponseListener.LicenseResponse?) {
        AppLog.debug("onLicenseAcquired $track $license")
    }

    private fun onQoEAlert(player: MediaPlayer?, message: String?) {
        AppLog.debug("onQoEAlert $message")
    }

    private fun checkAudioFocus() {
        AppLog.debug("checkAudioFocus")
        // Pauses when focus is not granted, including when there is no AudioManager.
        if (!requestAudioFocus()) {
            mediaController?.pausePlayer()
        }
    }

    private fun updatePipButton() {
        mediaController?.let {
            // The button is shown only when the activity is a MainActivity that reports PiP as
            // available.
            it.setShowPipButton((activity as? MainActivity)?.isPipAvailable() == true)
        }
    }

    /**
     * True only while the activity is a PipActivity that reports being in PiP mode.
     */
    private fun isPipSupported(): Boolean {
        return (activity as? PipActivity<*, *>)?.isInPipMode() == true
    }

    private fun startPositionTimer() {
        // Does nothing without a view limit. Otherwise it restarts the one-second tick, replacing
        // any pending one.
        if (viewModel.hasViewLimit()) {
            mainHandler.removeCallbacks(positionTickRunnable)
            mainHandler.postDelayed(positionTickRunnable, 1000)
        }
    }

    /**
     * Debug builds only: logs UI, stream and cast positions every 1 s for live status and every 5
     * s otherwise, and flags any duration that is below its position.
     */
    private fun logVideoState() {
        if (DebugFlags.isDebug()) {
            val delayMillis = if (viewModel.isLiveStatus()) 1000L else 5000L
            mediaPlayer?.let { player ->
                val adapter = IniMediaPlayerAdapter(player)
                logJob?.cancel()
                logJob = lifecycleScope.launch {
                    // The loop logs only while the lifecycle is at least STARTED, and ends when
                    // lifecycleScope cancels it or when logVideoState runs again.
                    while (true) {
                        if (isActive && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val uiPos = mediaController.currentPositionOrZero()
                            val uiDur = mediaController?.durationMillis ?: 0
                            val sPos = adapter.getCurrentPosition()
                            val sDur = adapter.getDuration()
                            val uiWarning = if (uiDur < uiPos) "uDur < uPos" else ""
                            val streamWarning = if (sDur < sPos) "sDur < sPos" else ""
                            var castState = ""
                            if (isChromeCasting) {
                                val remoteMediaClient = getCurrentCastSession(context)?.remoteMediaClient
                                val cPos = remoteMediaClient?.approximateStreamPosition ?: 0L
                                val cDur = remoteMediaClient?.approximateLiveSeekableRangeEnd ?: 0L
                                val castWarning = if (cDur < cPos) "cDur < cPos" else ""
                                castState = "Cast cPos $cPos, cDur $cDur, cDur-cPos ${cDur - cPos}, $castWarning, \n"
                            }
                            AppLog.verbose(
                                "UI uPos $uiPos, uDur $uiDur, uDur-uPos ${uiDur - uiPos}, $uiWarning, \n" +
                                    "Stream sPos $sPos, sDur $sDur, sDur-sPos ${sDur - sPos}, $streamWarning, \n" +
                                    castState
                            )
                        }
                        delay(delayMillis)
                    }
                }
            }
        }
    }

    /**
     * Takes effect only on the normal tab, so another tab's content is not overlaid with sound.
     */
    private fun resumePlayback() {
        if (playLiveViewModel.isNormalPosition()) {
            mediaController?.resumePlayback()
            playLiveViewModel.isPlayingMovie = true
        }
    }

    /**
     * Saves the position before pausing, so that resumePlayer can seek back to it.
     */
    private fun pausePlayer() {
        AppLog.debug("pausePlayer isPlayingMovie ${playLiveViewModel.isPlayingMovie}")
        removeTrackingCallbacks()
        orientationListener.disable()
        if (viewModel.isLiveStatus()) {
            playLiveViewModel.updatePlayPosition(mediaController.currentPositionOrZero())
        } else if (viewModel.isMissedStatus()) {
            playLiveViewModel.updatePlayPosition(mediaController.currentPositionOrZero())
        }
        mediaController?.pausePlayer()
    }

    /**
     * Leaves the timeout and the view-limit tick posted.
     */
    private fun removeTrackingCallbacks() {
        mainHandler.removeCallbacks(trackEventRunnable)
        mainHandler.removeCallbacks(trackPlayRunnable)
    }

    private fun checkNetworkAndPlay() {
        val context = context
        // Shows the Wi-Fi dialog only on a mobile network, and only once per parent view model.
        // Playback continues either way after the answer.
        if ((context?.let { isMobileNetwork(it) == true } ?: false) && !playLiveViewModel.isNetworkDialogShown) {
            playLiveViewModel.isNetworkDialogShown = true
            this.context?.let {
                it.showWifiDialog { accepted ->
                    if (accepted) {
                        viewModel.notShowWifiDialogAgain()
                    }
                    viewModel.continueAfterWifiCheck()
                }
            }
        } else {
            viewModel.continueAfterWifiCheck()
        }
    }

    /**
     * Copies the current video frame into a bitmap with PixelCopy before onPause, then shows it
     * over the video so that the view is not blank while the player is released. The copy fills
     * the bitmap asynchronously on mainHandler.
     */
    private fun createImageCapture() {
        try {
            AppLog.debug("createImageCapture $bitmap")
            if (mediaPlayer != null && mediaController != null) {
                val surfaceView = binding.layoutViewVideo
                val bitmap = try {
                    Bitmap.createBitmap(
                        surfaceView.width, surfaceView.height,
                        Bitmap.Config.ARGB_8888
                    )
                } catch (t: Throwable) {
                    AppLog.error(t)
                    null
                }
                val listener = PixelCopy.OnPixelCopyFinishedListener { onPixelCopyFinished(it) }
                // The image is cleared before the old bitmap is recycled, so the view never draws
                // a recycled bitmap.
                binding.imageCapture.setImageDrawable(null)
                this.bitmap?.recycle()
                this.bitmap = bitmap
                bitmap?.let {
                    try {
                        PixelCopy.request(surfaceView, it, listener, mainHandler)
                    } catch (t: Throwable) {
                        AppLog.error(t)
                    }
                }
            }
            // Uses the field, so an earlier capture is shown even when no new copy was made.
            bitmap?.let {
                AppLog.debug("createImageCapture setBitmap")
                binding.imageCapture.setImageBitmap(it)
            }
            // The frame is shown when PiP mode is on or unknown, or when not in PiP.
            if (pipViewModel.getPipMode().value != false || isPipSupported().not()) {
                binding.imageCapture.visibility = View.VISIBLE
            }
        } catch (t: Throwable) {
            AppLog.error(t)
        }
    }

    private fun onPixelCopyFinished(status: Int) {
        if (status == PixelCopy.SUCCESS) {
            AppLog.debug("createImageCapture SUCCESS")
        } else {
            AppLog.debug("createImageCapture ERROR $status")
        }
    }

    /**
     * Applies the current isFullScreen flag: full screen hides the parent controls and locks
     * sensor landscape, and the other mode restores the controls and locks portrait. Any open
     * bitrate dialog is dismissed first, since it was created for the old layout.
     */
    private fun redrawMovieViews() {
        AppLog.debug("redrawMovieViews")
        try {
            (childFragmentManager.findFragmentByTag("LiveBitrateFragment") as? LiveBitrateFragment)?.dismiss()
        } catch (t: Throwable) {
            AppLog.error(t)
        }
        pipViewModel.setFullscreen(playLiveViewModel.isFullScreen)
        if (playLiveViewModel.isFullScreen) {
            (activity as? MainActivity)?.enterFullScreen()
            playLiveViewModel.hideControlsEvent.call()
            (activity as? MainActivity)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            (activity as? MainActivity)?.exitFullScreen()
            playLiveViewModel.showControlsEvent.call()
            requestPortraitOrientation()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun requestPortraitOrientation() {
        (activity as? MainActivity)?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Only for a game that is not 2D-free. It closes PiP, leaves full screen, ends the session and
     * resets the timers. After 200 ms it releases the player and restarts the start-up check
     * queue.
     */
    fun reloadViewsAndClosePlayer() {
        if (getGame()?.is2dFree() == false) {
            AppLog.debug("reloadViewsAndClosePlayer livePlayer paid")
            pipViewModel.triggerClose()
            updatePipButton()
            viewModel.resetLivePlayer()
            mainHandler.removeCallbacks(timeoutRunnable)
            // Consumed by the next timeout, if one fires before onPlayerRestart clears it.
            suppressTimeout = true
            if (playLiveViewModel.isFullScreen) {
                playLiveViewModel.isFullScreen = false
                redrawMovieViews()
            }
            endCurrentSession()
            resetPlaybackTimer()
            mainHandler.postDelayed({ onReloadComplete() }, 200)
        } else {
            AppLog.debug("reloadViewsAndClosePlayer livePlayer free")
        }
    }

    /**
     * Releases everything, empties the controller layout, and restarts the start-up check from an
     * empty queue.
     */
    private fun onReloadComplete() {
        releasePlayerAndController()
        binding.layoutMediaController.removeAllViews()
        viewModel.clearCheckQueue()
        viewModel.startCheckingQueue()
    }

    override fun onCastPlay() {
        val idleReason = getCurrentCastSession(requireActivity())?.remoteMediaClient?.mediaStatus?.idleReason
        // When the session reports idle reason 1 for a loaded game, this reloads from -1 for live
        // status and from 0 otherwise. Any other case goes to the base handling.
        if (getGame() != null && isChromeCasting && idleReason == 1) {
            loadRemoteMedia(if (viewModel.isLiveStatus()) -1 else 0)
        } else {
            super.onCastPlay()
        }
    }

    fun onCloseClicked() {
        // In full screen, close only leaves full screen. Otherwise it marks closing and pops once
        // the log call's callback runs.
        if (playLiveViewModel.isFullScreen) {
            playLiveViewModel.isFullScreen = false
            redrawMovieViews()
        } else {
            playLiveViewModel.isClosing = true
            viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "close", "tap") {
                findNavControllerOrNull()?.popBackStack()
            }
        }
    }

    /**
     * Allows startLiveMiss2d to run again and restarts the start-up check.
     */
    private fun onPlayerRestart() {
        liveMissStarted = false
        mainHandler.removeCallbacks(timeoutRunnable)
        suppressTimeout = false
        viewModel.startCheckingQueue()
    }

    fun refreshGame() {
        viewModel.getGameData().value = getGame()
        // Restarts the check only when playback has not started yet.
        if (liveMissStarted.not()) {
            viewModel.startCheckingQueue()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLog.debug("onConfigurationChanged ${newConfig.orientation}")
        val params = binding.layoutPlayer.layoutParams as? ConstraintLayout.LayoutParams
        // In PiP and in full screen the player has no bottom margin, and otherwise it has a 10 dp
        // margin. Outside PiP, the controller is refreshed to fit the new layout.
        if (isPipSupported()) {
            params?.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_0)
            binding.layoutPlayer.layoutParams = params
        } else {
            if (playLiveViewModel.isFullScreen) {
                params?.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_0)
                binding.layoutPlayer.layoutParams = params
            } else {
                params?.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                binding.layoutPlayer.layoutParams = params
            }
            initMediaController()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap outlives the view, so it is recycled only here.
        bitmap?.recycle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view starts fresh, so it does not act on an earlier stop.
        viewModel.isReleasedOnStop = false
        viewModel.clearCheckQueue()
    }

    override fun onPause() {
        // The frame is captured before super.onPause and before onStop releases the player, while
        // the surface still has content.
        createImageCapture()
        super.onPause()
    }

    /**
     * Re-enables the login button disabled on tap. It rebuilds playback only if onStop released it
     * while playing on the normal tab, as a cast view or a local player.
     */
    override fun onStart() {
        super.onStart()
        binding.textLoginAction.isClickable = true
        if (playLiveViewModel.isNormalPosition() && viewModel.isPlaying() && viewModel.isReleasedOnStop) {
            if (isChromeCasting) {
                initMediaController(VideoController.ViewState.CAST)
            } else {
                initPlayer()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Set before the release so that onStart, resumePlayer, onPrepared and
        // onCastConnectionChanged know to rebuild.
        viewModel.isReleasedOnStop = true
        releasePlayerAndController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayerUi()
        handleLoginState()
        observeStates()
        setupPipMode()
        observeViewModels()
        // Forces the lazy listener into existence while the fragment is attached.
        orientationListener
    }

    override fun onVerifyResult(isSuccess: Boolean) {
        if (isSuccess) {
            handleLoginSuccess()
        } else {
            popToMenu()
        }
    }

    /**
     * Starting a cast logs once, stops rotation and switches the controller to CAST, leaving full
     * screen first if needed. Ending a cast copies the cast position and playing state back, then
     * either rebuilds the player after an onStop release or reseeks the existing one.
     */
    override fun onCastConnectionChanged(casting: Boolean) {
        AppLog.debug("onCastSessionStatus casting $casting")
        playLiveViewModel.casting.value = casting
        if (casting) {
            if (videoKind.isNullOrBlank().not()) {
                viewModel.sendLogAdjust("998kdo", "user_action", "common_player", videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
            }
            orientationListener.disable()
            if (playLiveViewModel.isFullScreen) {
                // Setting viewState first makes the controller rebuild inside redrawMovieViews use
                // CAST.
                viewState = VideoController.ViewState.CAST
                playLiveViewModel.isFullScreen = false
                redrawMovieViews()
            } else {
                initMediaController(VideoController.ViewState.CAST)
            }
        } else {
            if (hasCurrentItem) {
                playLiveViewModel.isPlayingMovie = playing
                if (viewModel.isLiveStatus()) {
                    // The cast position includes the stream's initial live duration, which is
                    // subtracted here. For example, cast 3 900 000 with an initial 3 600 000 gives
                    // play position 300 000.
                    playLiveViewModel.updatePlayPosition(position.toInt() - (viewModel.getLivePosition()?.initLiveStreamDurationMillis ?: 0))
                } else if (viewModel.isMissedStatus()) {
                    playLiveViewModel.updatePlayPosition(position.toInt())
                }
            }
            if (viewModel.isReleasedOnStop) {
                initPlayer()
            } else {
                initMediaController(VideoController.ViewState.PLAY)
                updateOrientationListener()
                if (viewModel.isLiveStatus() || viewModel.isMissedStatus()) {
                    mediaController?.seekWithoutUser(playLiveViewModel.currentPlayPosition)
                    if (playLiveViewModel.isPlayingMovie) {
                        resumePlayback()
                    } else {
                        mediaController?.pausePlayer()
                        mediaController?.showController()
                    }
                }
            }
        }
    }

    private fun onOrientationTask() {
        AppLog.debug("taskChangeOrientation $orientationDegrees")
        val degrees = orientationDegrees
        // Degrees 45–134 and 225–314 count as landscape and enter full screen. Anything else
        // counts as portrait; the listener passes no -1, which it gets when the device lies flat.
        // The inner test repeats the outer one, so it is always true once reached.
        if (degrees < 315 && degrees >= 45 && degrees !in 135 until 225) {
            if (degrees in 45 until 135 || degrees in 225 until 315) {
                // Turning landscape enters full screen only while auto-rotate is on. If full
                // screen came from the button, auto-rotate is re-armed here, so turning back to
                // portrait later exits.
                if (!playLiveViewModel.isFullScreen && playLiveViewModel.isAutoRotate) {
                    playLiveViewModel.isFullScreen = true
                    redrawMovieViews()
                }
                if (playLiveViewModel.isFullScreen && !playLiveViewModel.isAutoRotate) {
                    playLiveViewModel.isAutoRotate = true
                }
            }
        } else {
            // Portrait exits full screen only while auto-rotate is on. If the button turned full
            // screen off, auto-rotate is re-armed here.
            if (playLiveViewModel.isFullScreen && playLiveViewModel.isAutoRotate) {
                playLiveViewModel.isFullScreen = false
                redrawMovieViews()
            }
            if (!playLiveViewModel.isFullScreen && !playLiveViewModel.isAutoRotate) {
                playLiveViewModel.isAutoRotate = true
            }
        }
    }

    /**
     * Fires 30 s after initPlayer unless onPrepared or an error cancels it. It resets the player
     * to the error state and shows the timeout dialog once, under the same conditions as
     * showMediaPlayerError.
     */
    private fun onPlayerTimeout() {
        if (suppressTimeout) {
            suppressTimeout = false
            return
        }
        setMediaControllerError()
        if (errorShown.not() && playLiveViewModel.isNormalPosition() && (activity as? MainActivity)?.isFinishing == false) {
            errorShown = true
            showAlertDialogFragment(
                message = getString(R.string.connect_timeout),
                yesAction = getString(R.string.close),
                yesAccept = { onTimeoutDialogClosed() }
            )
        }
    }

    private fun trackStartPlay() {
        // Logged once per parent view model, and only when the video kind is known, on the normal
        // tab and in the foreground.
        if (playLiveViewModel.isNormalPosition() && !playLiveViewModel.isStartPlayTracked && !playLiveViewModel.isInBackground) {
            if (videoKind.isNullOrEmpty().not()) {
                playLiveViewModel.isStartPlayTracked = true
                viewModel.sendLogAdjust("tmt7ft", "start_play", getGame()?.gameClassName, videoKind, "normal", getGame()?.gameId, viewModel.getCurrentBitrate().eventValue)
            }
        }
    }

    private fun onAudioFocusChange(focusChange: Int) {
        // On regaining focus, playback resumes only if it was playing when focus was lost. Every
        // other change pauses and records whether it had been playing.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            AppLog.debug("AUDIOFOCUS_GAIN")
            if (resumeAfterFocusLoss) {
                resumePlayback()
                if (isPipSupported()) {
                    pipViewModel.setPlaybackState(true)
                }
            }
        } else {
            AppLog.debug("audio focus change: $focusChange")
            resumeAfterFocusLoss = mediaController.isPlaybackActive()
            mediaController?.pausePlayer()
            if (isPipSupported()) {
                pipViewModel.setPlaybackState(false)
            }
        }
    }

    private fun trackEventPlay() {
        AppLog.debug("trackEventPlay")
        // start_play is scheduled 3 s after play unless already tracked. continue_play restarts
        // its 30-second cycle on every play.
        if (!playLiveViewModel.isStartPlayTracked && videoKind.isNullOrEmpty().not()) {
            mainHandler.removeCallbacks(trackEventRunnable)
            mainHandler.postDelayed(trackEventRunnable, 3000)
        }
        mainHandler.removeCallbacks(trackPlayRunnable)
        mainHandler.postDelayed(trackPlayRunnable, 30000)
    }

    private fun showControls() {
        binding.viewOverlay.visibility = View.VISIBLE
        binding.layoutOverlayMessage.visibility = View.VISIBLE
        binding.layoutLogin.visibility = View.VISIBLE
        // The sign-up panel appears only once the live is ready, and the view-limit message is
        // hidden under the login overlay.
        binding.layoutSignUpGoogle.layoutSignUpGoogle.visibility = if (viewModel.getLiveReady()) View.VISIBLE else View.GONE
        binding.layoutViewLimit.visibility = View.GONE
    }

    fun onLoginStatusChanged(isLoggedIn: Boolean) {}

    fun resetViews() {}

    /**
     * Leaves full screen first, then releases the player and stops the start-up check queue.
     */
    fun closePlayer() {
        if (playLiveViewModel.isFullScreen) {
            playLiveViewModel.isFullScreen = false
            redrawMovieViews()
        }
        releasePlayerAndController()
        viewModel.clearCheckQueue()
    }

    fun requestLogin(isFromPlayer: Boolean, loginType: LoginType?) {
        // The flag is set before opening login, so the login flow can tell the request came from
        // here.
        playLiveViewModel.isLoginRequested = true
        openLogin(isFromPlayer, loginType)
    }

    override fun handleLoginSuccess() {
        AppLog.debug("handleLoginSuccess")
        // Only a game that is not 2D-free restarts playback after login, marked as playing, and
        // asks the parent to refresh and fetch.
        if (getGame()?.is2dFree() == false) {
            AppLog.debug("handleLoginSuccess paid 2d")
            super.handleLoginSuccess()
            playLiveViewModel.isPlayingMovie = true
            onPlayerRestart()
            playLiveViewModel.refreshEvent.call()
            playLiveViewModel.fetchEvent.call()
        }
    }
}
