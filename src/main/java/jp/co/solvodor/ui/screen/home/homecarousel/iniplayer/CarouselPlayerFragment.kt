/*
 * Shows one home carousel banner as a thumbnail and, when the banner has a video URL, plays it
 * muted through a media player wrapped by a VideoController. onViewCreated reads the banner and
 * page position from the arguments, wires tap navigation and shows the thumbnail. onStart creates
 * and prepares the player under a 30-second timeout, and onPrepared builds the controller and may
 * start playback. onStop releases both and backs up the position. Per-page CarouselStatus entries
 * in the shared HomeViewModel (play position, completed flag, captured frame) let pauseVideo,
 * playVideo and later restarts resume or show the last frame.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lantalia.media.MediaPlayer
import com.lantalia.media.EventListener
import com.lantalia.media.Id3MetadataEntry
import com.lantalia.media.SourceInfo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CarouselPlayerLayoutBinding
import player.ViewMode as Position
import jp.co.solvodor.DebugFlags
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.CarouselStatus
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.data.model.handleDeepLinkFromUrl
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.home.HomeFragment
import jp.co.solvodor.ui.screen.home.HomeViewModel
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.widgets.video.IniMediaPlayerAdapter
import jp.co.solvodor.ui.widgets.video.VideoController
import jp.co.solvodor.ui.widgets.video.currentPositionOrZero
import jp.co.solvodor.ui.widgets.video.isPlaybackActive
import com.bumptech.glide.Glide
import jp.co.solvodor.utils.setClickListener
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2
import java.io.IOException
import browser.BrowserType

/**
 * Hilt injects this fragment. Build it with newInstance, because onViewCreated reads the banner
 * and page position only from the arguments bundle.
 */
@AndroidEntryPoint
class CarouselPlayerFragment() : CarouselPlayerBaseFragment<CarouselPlayerLayoutBinding, CarouselPlayerViewModel>() {

    override val layoutId: Int = R.layout.fragment_carousel_player
    override val viewModel: CarouselPlayerViewModel by viewModels()

    /**
     * Scoped to the parent HomeFragment, so every carousel page shares one instance and its
     * carousel statuses. The cast fails on first access if the parent is any other fragment.
     */
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = { parentFragment as HomeFragment }
    )

    /**
     * Read from arguments in onViewCreated.
     */
    private var position: Int = 0
    /**
     * Null until onViewCreated reads it, or when the arguments carry no banner. onStart then does
     * nothing.
     */
    private var banners: CarouselBanners? = null
    /**
     * The raw player and its controller are created separately but are nulled together in
     * releasePlayerAndController.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var ttvPlayer: VideoController? = null
    /**
     * Debug-only logging loop, replaced on each call to logVideoState.
     */
    private var playbackJob: Job? = null
    /**
     * Only the first onStart initialises the player unconditionally. Later starts depend on
     * viewModel.wasPlaying.
     */
    private var firstStart = true

    /**
     * Main-looper handler for the prepare timeout. releasePlayerAndController and the ended state
     * clear every pending post on it, including timeoutRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { onTimeout() }

    companion object {
        /**
         * The "BANNER" and "POSITION" keys must match the reads in onViewCreated.
         */
        fun newInstance(carouselBanners: CarouselBanners, position: Int): CarouselPlayerFragment {
            return CarouselPlayerFragment().apply {
                arguments = bundleOf(
                    "BANNER" to carouselBanners,
                    "POSITION" to position
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Logger2.debug("onStart carousel $position")
        // No banner in the arguments means there is nothing to play.
        if (banners == null) return
        val carouselStatus = homeViewModel.getCarouselStatus(position)
        // A page whose video already ended stays on its captured frame and gets no new player.
        if (carouselStatus != null && carouselStatus.isPlayCompleted) {
            return
        }
        // Trace: on the first start firstStart is true, so the player is initialised. onStop
        // always sets wasPlaying to true, so every later start takes the second branch and
        // initialises again.
        if (firstStart) {
            firstStart = false
            initPlayer()
        } else if (viewModel.wasPlaying) {
            initPlayer()
        }
    }

    /**
     * Sets wasPlaying before releasing, so the next onStart rebuilds the player and onPrepared
     * takes its resume path. The release also backs up the current position into the view model.
     */
    override fun onStop() {
        super.onStop()
        Logger2.debug("onStop carousel $position")
        viewModel.wasPlaying = true
        releasePlayerAndController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug("onViewCreated carousel $position")

        banners = arguments?.getParcelable("BANNER")
        position = arguments?.getInt("POSITION") ?: 0
        setupBannerClick()

        // Without a video URL, only the banner image is loaded through Glide. With one, the banner
        // is published to the view model and the stored frame for this page is shown; when there
        // is no stored frame, showThumbnail receives null and falls back to the banner image.
        if (banners?.videoUrl.isNullOrBlank()) {
            showThumbnail(null)
        } else {
            viewModel.bannerLiveData.value = banners
            val carouselStatus = homeViewModel.getCarouselStatus(position)
            showThumbnail(carouselStatus?.image)
        }
    }

    fun onStateChanged(state: Boolean) {}

    /**
     * Toggles the controller's playback. It then stores the position and a captured frame in the
     * shared status, unless the page already completed.
     */
    fun pauseVideo() {
        Logger2.debug("pauseVideo carousel $position")
        ttvPlayer?.togglePlayback()
        savePlayPosition()
    }

    fun playVideo() {
        // While the home screen's first-load flag is false, this method does nothing.
        if (!homeViewModel.isFirstLoadFlag) {
            return
        }
        Logger2.debug("playVideo carousel $position")
        val carouselStatus = homeViewModel.getCarouselStatus(position)
        // The thumbnail covers the surface first and is hidden only once playback really starts.
        showThumbnail(carouselStatus?.image)
        if (carouselStatus != null && carouselStatus.isPlayCompleted) {
            return
        }
        // An active player only needs the thumbnail hidden. Otherwise an existing player seeks to
        // the stored position (0 if none) and resumes. Loading stays visible until the play
        // listener fires. Without a player the thumbnail stays.
        if (ttvPlayer.isPlaybackActive()) {
            viewModel.clearLoading()
            hideThumbnail()
        } else if (ttvPlayer != null) {
            viewModel.showLoading()
            // The surface is made visible so frames can render once resumed.
            viewBinding.layoutViewVideo.visibility = View.VISIBLE
            ttvPlayer?.seekWithoutUser(carouselStatus?.playPosition ?: 0)
            ttvPlayer?.resumePlayback()
        }
    }

    /**
     * Runs from onPrepared. An existing controller only gets its play status reset. Otherwise a
     * new one is created and attached to the current player through IniMediaPlayerAdapter, and its
     * play listener clears loading and hides the thumbnail.
     */
    private fun initMediaController() {
        Logger2.debug("initMediaController carousel $position")
        val ttvPlayer = this.ttvPlayer
        val viewState = VideoController.ViewState.PLAY
        val playbackStatus = VideoPlayStatus.VOD
        if (ttvPlayer != null) {
            ttvPlayer.setPlayStatus(playbackStatus, true, viewState)
            return
        }
        val newTtvPlayer = VideoController(requireContext())
        this.ttvPlayer = newTtvPlayer
        newTtvPlayer.setPlayStatus(playbackStatus, true, viewState)
        val player = mediaPlayer
        if (player != null) {
            // If no media player exists at this moment, the controller is left without one.
            newTtvPlayer.setupPlayer(IniMediaPlayerAdapter(player), false, false, true)
        }
        newTtvPlayer.onPlayListener = {
            viewModel.clearLoading()
            hideThumbnail()
        }
    }

    private fun initPlayer() {
        // Fall back to the thumbnail if the player is not prepared within 30 seconds
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 30_000)
        val url = banners?.videoUrl
        if (url.isNullOrBlank()) {
            // With no URL, this cancels the timeout and tears down any player and controller at
            // once.
            cancelTimeoutAndError()
            return
        }
        Logger2.debug("initPlayer carousel $position, url $url")
        viewModel.showLoading()
        // Listeners are registered only when a player is created; a reused player keeps the ones
        // it already has.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            com.lantalia.media.Logger2.setLogLevel(com.lantalia.media.LogLevel2.INFO)
            mediaPlayer?.setOnBufferingUpdateListener { mp, percent -> onBufferingUpdate(mp, percent) }
            mediaPlayer?.setOnCompletionListener { mp -> onPlayerCompletion(mp) }
            mediaPlayer?.setOnErrorListener { mp, what, extra -> onPlayerError(mp, what, extra) }
            mediaPlayer?.setOnInfoListener { mp, what, extra, msg -> onPlayerInfo(mp, what, extra, msg) }
            mediaPlayer?.setOnPreparedListener { mp -> onPrepared(mp) }
            mediaPlayer?.setOnSeekCompleteListener { mp -> onSeekComplete(mp) }
            mediaPlayer?.setOnVideoSizeChangedListener { mp, width, height -> onVideoSizeChanged(mp, width, height) }
            mediaPlayer?.setOnTimedTextListener { mp, info -> onTimedText(mp, info) }
            mediaPlayer?.setOnTimedMetaDataListener { mp, metadata -> onTimedMetadata(mp, metadata) }
            mediaPlayer?.setOnLicenseResponseListener { sessionId, response -> onLicenseResponse(sessionId, response) }
            mediaPlayer?.setOnQoeAlertListener { mp, message -> onQoeAlert(mp, message) }
            mediaPlayer?.addAnalyticsListener(object : EventListener {
                override fun onError(pp: EventListener.PlaybackPosition?, error: Int, exception: Exception?) {
                    Logger2.debug("onPlayerError ${getDebugInfo()} $error $exception")
                    // Backing up the position here lets the next initPlayer prepare from where
                    // playback failed.
                    viewModel.backupVideoPosition(ttvPlayer.currentPositionOrZero())
                }

                override fun onPlaybackEvent(pp: EventListener.PlaybackPosition?, state: Int) {
                    // The state codes are named by the strings logged for them. Buffering shows
                    // the loading indicator and ready clears it.
                    when (state) {
                        1 -> "STATE_IDLE ${getDebugInfo()}"
                        2 -> {
                            viewModel.showLoading()
                            "STATE_BUFFERING ${getDebugInfo()}"
                        }
                        3 -> {
                            viewModel.clearLoading()
                            "STATE_READY ${getDebugInfo()}"
                        }
                        4 -> {
                            viewModel.clearLoading()
                            // Clearing every callback also drops the pending timeout, so it cannot
                            // release the player again after the video ends.
                            handler.removeCallbacksAndMessages(null)
                            ttvPlayer?.onPlayCompleted()
                            // When the loop flag is 1, playback resumes. Otherwise the last frame
                            // is captured and stored as a completed status, shown, and the player
                            // is released. From then on onStart, playVideo and savePlayPosition
                            // all skip this page.
                            if (banners?.isLoop == 1) {
                                ttvPlayer?.resumePlayback()
                            } else {
                                // The frame is captured before the release, while the surface is
                                // still valid.
                                val bitmap = captureFrame()
                                homeViewModel.putCarouselStatus(
                                    CarouselStatus(
                                        position,
                                        isPlayCompleted = true,
                                        image = bitmap
                                    )
                                )
                                showThumbnail(bitmap)
                                releasePlayerAndController()
                            }
                            "STATE_ENDED ${getDebugInfo()}"
                        }
                        else -> "$state ${getDebugInfo()}"
                    }.also { message -> Logger2.debug("onPlaybackStateChanged $message") }
                }

                override fun onPlayerStateChanged(pp: EventListener.PlaybackPosition?, playWhenReady: Boolean, reason: Int) {
                    Logger2.debug("onPlayWhenReadyChanged ${getDebugInfo()} isRealPlaying $playWhenReady $reason")
                }

                override fun onLoadingChanged(pp: EventListener.PlaybackPosition?, isRealPlaying: Boolean) {
                    Logger2.debug("onIsPlayingChanged ${getDebugInfo()} isRealPlaying $isRealPlaying")
                }

                override fun onLoadError(pp: EventListener.PlaybackPosition?, loadEventInfo: EventListener.LoadEventInfo?, mediaDate: EventListener.MediaLoadData?, error: IOException?, bytesLoaded: Int, wasCanceled: Boolean) {
                    Logger2.warn("onLoadError ${getDebugInfo()} $loadEventInfo $mediaDate $error $bytesLoaded $wasCanceled")
                }

                override fun onFormatChanged(pp: EventListener.PlaybackPosition?, format: EventListener.TrackFormat?) {}
                override fun onVideoSizeChanged(pp: EventListener.PlaybackPosition?, format: EventListener.VideoFormatInfo?) {}
                override fun onLoadStarted(pp: EventListener.PlaybackPosition?, loadEventInfo: EventListener.LoadEventInfo?, mediaDate: EventListener.MediaLoadData?) {}
                override fun onLoadCompleted(pp: EventListener.PlaybackPosition?, loadEventInfo: EventListener.LoadEventInfo?, mediaDate: EventListener.MediaLoadData?) {}
                override fun onPositionDiscontinuity(pp: EventListener.PlaybackPosition?, count: Int, elapsed: Long) {}
                override fun onInputFormatChanged(pp: EventListener.PlaybackPosition?, input: EventListener.SampleInfo?, output: EventListener.SampleInfo?, reason: Int) {}
                override fun onUpstreamDiscarded(pp: EventListener.PlaybackPosition?, mediaDate: EventListener.MediaLoadData?) {}
                override fun onLoadCanceled(pp: EventListener.PlaybackPosition?, loadEventInfo: EventListener.LoadEventInfo?, mediaDate: EventListener.MediaLoadData?) {}
            })
        }

        try {
            // A detached fragment has no context, so this stops without preparing.
            val context = context ?: return

            val uri = Uri.parse(url)
            // The surface is attached before the source is set and prepared.
            mediaPlayer?.setDisplay(viewBinding.layoutViewVideo.holder)
            try {
                // A failure here is only logged. Preparation still runs, and any exception it
                // throws reaches the outer catch.
                mediaPlayer?.setDataSource(context, uri)
            } catch (e: Exception) {
                Logger2.debug("initPlayer setDataSource $e")
            }
            // A backed-up position above 0 calls prepareAsyncAt; 0 calls prepare.
            if (viewModel.videoPosition > 0) {
                // videoPosition is set by backupVideoPosition, in releasePlayerAndController or in
                // the analytics onError.
                mediaPlayer?.prepareAsyncAt(viewModel.videoPosition)
            } else {
                mediaPlayer?.prepare()
            }
        } catch (e: Exception) {
            Logger2.debug("initPlayer $e")
            cancelTimeoutAndError()
        }
    }

    // --- MediaPlayer callback handlers ---

    private fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}

    private fun onPlayerCompletion(mp: MediaPlayer?) {
        Logger2.debug("onCompletion ${getDebugInfo()}")
    }

    private fun onPlayerError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger2.debug("onError ${getDebugInfo()} $what $extra")
        // Any player error drops the timeout and releases the player and controller, leaving the
        // thumbnail in place.
        cancelTimeoutAndError()
        return false
    }

    private fun onPlayerInfo(mp: MediaPlayer?, what: Int, extra: Int, msg: Any?): Boolean {
        // Only code 3 is logged, under the name the log gives it. Returning false leaves the event
        // unhandled.
        if (what == 3) {
            Logger2.debug("onInfo MEDIA_INFO_VIDEO_RENDERING_START ${getDebugInfo()}")
        }
        return false
    }

    private fun onPrepared(mp: MediaPlayer?) {
        // Cancels the timeout, mutes the player, starts debug logging and builds the controller
        // before deciding whether to play.
        Logger2.debug("onPrepared ${getDebugInfo()}")
        handler.removeCallbacks(timeoutRunnable)
        mediaPlayer?.setVolume(0f)
        logVideoState()
        initMediaController()
        // After a stop, playback resumes only if this page is the selected tab and the first-load
        // flag is set. On a fresh start, only page 0 with no stored frame auto-plays. For example,
        // pages 0 and 1 both prepare on first start, but only page 0 plays; page 1 waits for
        // playVideo.
        if (viewModel.wasPlaying) {
            viewModel.wasPlaying = false
            val position = this.position
            // The selected tab comes from LiveData and can be null before a value is posted.
            val selectedTab = homeViewModel.selectedTab.value?.toInt()
            if (selectedTab != null && position == selectedTab && homeViewModel.isFirstLoadFlag) {
                ttvPlayer?.resumePlayback()
            }
        } else {
            val carouselStatus = homeViewModel.getCarouselStatus(position)
            if (carouselStatus?.image == null && position == 0 && homeViewModel.isFirstLoadFlag) {
                ttvPlayer?.resumePlayback()
            }
        }
    }

    private fun onSeekComplete(mp: MediaPlayer?) {}
    private fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {}
    private fun onQoeAlert(mp: MediaPlayer?, message: String?) {}
    private fun onTimedText(mp: MediaPlayer?, info: SourceInfo?) {}
    private fun onTimedMetadata(mp: MediaPlayer?, metadata: Id3MetadataEntry?) {}
    private fun onLicenseResponse(sessionId: Int, response: MediaPlayer.OnLicenseResponseListener.LicenseResponse?) {}

    private fun setupBannerClick() {
        val banners = banners
        if (banners != null) {
            val transitionType = banners.transitionType
            // A tap listener is installed for every transition type except NONE. A null type still
            // gets one, but none of its branches match.
            if (transitionType == null || transitionType != CarouselBanners.TransitionType.NONE.type) {
                viewBinding.cardBanner.setClickListener {
                    viewModel.sendLogAdjust(
                        "ADJUST_EVENT_TOKEN",
                        "user_action",
                        "home",
                        "top_banner",
                        "tap"
                    )

                    // The type is re-read from the field at tap time, while ids and URLs come from
                    // the banner captured when the listener was set up.
                    val bannerTransitionType = this.banners?.transitionType
                    if (bannerTransitionType != null && bannerTransitionType == CarouselBanners.TransitionType.GAME.type) {
                        val gameId = banners.gameId
                        // With a game id, the game is fetched and the result arrives through the
                        // gameEvent observer below. Without one, navigation goes straight to a
                        // game built from the banner.
                        if (gameId != null) {
                            viewModel.getLiveById(gameId)
                        } else {
                            navigateToGame(
                                game = Game(
                                    gameId = banners.gameId,
                                    thumbnailImage = banners.thumbnailImage,
                                ),
                                focusPosition = Position.NOT_SET.position
                            )
                        }
                    } else if (bannerTransitionType != null && bannerTransitionType == CarouselBanners.TransitionType.VOD.type) {
                        navigateToVideo(
                            video = Video(
                                id = banners.videoId,
                                thumbnailImage = banners.thumbnailImage,
                                videoUrl = banners.videoUrl,
                            )
                        )
                    } else if (bannerTransitionType != null && bannerTransitionType == CarouselBanners.TransitionType.WEB.type) {
                        val url = banners.url
                        if (url.isNullOrBlank()) return@setClickListener
                        // Only the EXTERNAL browser type leaves the app. Any other value,
                        // including null, opens the in-app web view.
                        val browser = banners.isBrowser
                        if (browser != null && browser == BrowserType.EXTERNAL.type) {
                            openUrl(url)
                        } else if (browser != null && browser == BrowserType.INTERNAL0.type) {
                            navigateToWeb(url)
                        } else {
                            navigateToWeb(url)
                        }
                    }
                }
            }
        }

        // The observer acts only while the banner's type is GAME. A null game falls back to one
        // built from the banner's id and thumbnail.
        viewModel.gameEvent.observe(viewLifecycleOwner) { game ->
            if (this.banners?.transitionType == CarouselBanners.TransitionType.GAME.type) {
                if (game != null) {
                    navigateToGame(game, Position.NOT_SET.position)
                } else {
                    this.banners?.let { currentBanners ->
                        navigateToGame(
                            game = Game(
                                gameId = currentBanners.gameId,
                                thumbnailImage = currentBanners.thumbnailImage
                            ),
                            focusPosition = Position.NOT_SET.position
                        )
                    }
                }
            }
        }
    }

    private fun navigateToGame(game: Game, focusPosition: Int) {
        // When no NavController is found, the tap does nothing.
        findNavControllerOrNull()?.navigate(CarouselPlayerFragmentDirections.toPlayLive(game, focusPosition))
    }

    private fun navigateToVideo(video: Video) {
        findNavControllerOrNull()?.navigate(CarouselPlayerFragmentDirections.toPlayVideo(video))
    }

    private fun navigateToWeb(url: String, catchBonusId: String = "") {
        findNavControllerOrNull()?.navigate(CarouselPlayerFragmentDirections.toWebView(url, catchBonusId))
    }

    private fun openUrl(url: String) {
        try {
            // Links with this scheme are handled in-app: content opens the live screen (MULTI
            // marks the game as multi-angle), video opens the video screen, and schedule selects a
            // day in MainActivity. Other URLs go to an external ACTION_VIEW activity.
            if (url.startsWith("baseballlive://open/")) {
                handleDeepLinkFromUrl(
                    url = url,
                    onOpenContent = { gameId, position ->
                        navigateToGame(
                            game = Game(gameId = gameId, isMultiangle = if (position == Position.MULTI.position) 1 else 0),
                            focusPosition = position,
                        )
                    },
                    onOpenVideo = { id ->
                        navigateToVideo(Video(id = id))
                    },
                    onOpenSchedule = { day ->
                        (activity as? MainActivity)?.selectSchedule(day)
                    },
                    onOpenHome = {}
                )
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the URL, it is shown in the in-app web view instead.
            navigateToWeb(url)
        }
    }

    // --- Private helpers ---

    private fun showThumbnail(bitmap: Bitmap?) {
        // Always makes the thumbnail visible and clears loading. A null bitmap makes Glide load
        // the banner image, with the default placeholder shown meanwhile.
        Logger2.debug("setThumbnailImage carousel $position, bitmap $bitmap")
        viewBinding.imageThumbnail.visibility = View.VISIBLE
        viewModel.clearLoading()
        if (bitmap != null) {
            viewBinding.imageThumbnail.setImageBitmap(bitmap)
        } else {
            Glide
                .with(requireContext())
                .load(banners?.thumbnailImage)
                .placeholder(R.drawable.default_thumbnail)
                .into(viewBinding.imageThumbnail)
        }
    }

    private fun hideThumbnail() {
        // Clearing the bitmap before hiding it drops the view's reference to the captured frame.
        viewBinding.imageThumbnail.setImageBitmap(null)
        viewBinding.imageThumbnail.visibility = View.GONE
    }

    private fun cancelTimeoutAndError() {
        // Used on the error paths. onTimeout skips this step because its runnable has already
        // fired.
        handler.removeCallbacks(timeoutRunnable)
        handleMediaControllerError()
    }

    private fun onTimeout() {
        handleMediaControllerError()
    }

    private fun handleMediaControllerError() {
        Logger2.debug("setMediaControllerError carousel $position")
        viewModel.clearLoading()
        releasePlayerAndController()
    }

    private fun releasePlayerAndController() {
        Logger2.debug("releasePlayerAndController carousel $position")
        // The position is backed up first, while the controller still holds the player. The raw
        // player is released directly here only when no controller exists; otherwise only the
        // controller's release and reset calls run. Both fields end null, so the next initPlayer
        // builds everything anew.
        viewModel.backupVideoPosition(ttvPlayer.currentPositionOrZero())
        // This removes the prepare timeout and anything else posted on the handler.
        handler.removeCallbacksAndMessages(null)
        ttvPlayer?.togglePlayback(false)
        ttvPlayer?.hideController()
        ttvPlayer?.clearHandlerMessages()
        ttvPlayer?.releasePlayer()
        ttvPlayer?.resetPlayer()
        if (ttvPlayer == null) mediaPlayer?.release()
        mediaPlayer = null
        ttvPlayer = null
    }

    private fun savePlayPosition() {
        val carouselStatus = homeViewModel.getCarouselStatus(position)
        // A completed page keeps its final frame and is not overwritten with a paused status.
        if (carouselStatus != null && carouselStatus.isPlayCompleted) {
            return
        }
        Logger2.debug("savePlayPosition carousel $position")
        homeViewModel.putCarouselStatus(
            CarouselStatus(
                carouselPosition = position,
                playPosition = ttvPlayer.currentPositionOrZero(),
                isPlayCompleted = false,
                image = captureFrame()
            )
        )
    }

    private fun captureFrame(): Bitmap? {
        // Returns null when the surface is missing or invalid. Otherwise it allocates a bitmap the
        // size of the surface frame; for example, a frame of left 0, top 0, right 1080, bottom 608
        // gives 1080×608 ARGB_8888. An allocation failure is logged and yields null.
        val surfaceView = viewBinding.layoutViewVideo
        if (surfaceView.holder == null || !surfaceView.holder.surface.isValid) {
            return null
        }
        val surfaceFrame = surfaceView.holder.surfaceFrame
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(
                surfaceFrame.right - surfaceFrame.left,
                surfaceFrame.bottom - surfaceFrame.top,
                Bitmap.Config.ARGB_8888
            )
        } catch (e: Throwable) {
            Logger2.error(e)
        }
        val listener = PixelCopy.OnPixelCopyFinishedListener { copyResult: Int -> onPixelCopyFinished(copyResult) }
        if (bitmap != null) {
            try {
                // PixelCopy fills the bitmap asynchronously, reporting on the main looper. The
                // bitmap object is returned right away, and onPixelCopyFinished ignores the result
                // code.
                PixelCopy.request(
                    surfaceView,
                    bitmap,
                    listener,
                    Handler(Looper.getMainLooper())
                )
            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
        return bitmap
    }

    private fun onPixelCopyFinished(copyResult: Int) {}

    private fun logVideoState() {
        // Runs only in debug builds. Any earlier loop is cancelled so that only one runs.
        if (!DebugFlags.isDebug()) {
            return
        }
        val player = mediaPlayer ?: return
        val playerAdapter = IniMediaPlayerAdapter(player)
        playbackJob?.cancel()
        playbackJob = lifecycleScope.launch {
            // Every 5000 ms it logs position and duration while playback is active. The loop ends
            // when lifecycleScope is cancelled, because delay then throws.
            while (true) {
                if (isActive && ttvPlayer.isPlaybackActive()) {
                    val pos = playerAdapter.getCurrentPosition()
                    val duration = playerAdapter.getDuration()
                    Logger2.warn(
                        "Player carousel $position position $pos, duration $duration, "
                    )
                }
                delay(5000)
            }
        }
    }

    private fun getDebugInfo(): String {
        // One-line summary used by the player callbacks' log messages.
        return "carousel $position, playing ${ttvPlayer.isPlaybackActive()}, position ${ttvPlayer.currentPositionOrZero()}"
    }
}
