/*
 * Drives the multi-angle player from a check queue held in its own view model. onViewCreated wires
 * up the queue's play and Wi-Fi events, and a play event ends in reinitializePlayer, which builds
 * a MultiPlayer from the parent's playlist. Once the player is prepared, onAnglesPrepared
 * publishes the angle views into the parent PlayLiveViewModel, puts one of them in the frame and
 * attaches the media controller. stopAndReset is the teardown step: it clears the queue, releases
 * the player and empties the parent's angle list, and the rebuild, error and view-destroy paths
 * all call it.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PlayLivePlayerBinding
import com.lantalia.media.multi.MultiPlayer
import com.lantalia.media.multi.MultiVideoView
import com.lantalia.media.multi.PlayerEventListener
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.bitrate.BitrateDialogFragment
import jp.co.solvodor.ui.widgets.video.InimvPlaybackControl
import jp.co.solvodor.ui.widgets.video.MediaControllerView
import jp.co.solvodor.ui.widgets.video.VideoSourceType
import jp.co.solvodor.utils.isMobileNetwork
import jp.co.solvodor.utils.showAlertDialogFragment
import jp.co.solvodor.utils.showWifiDialog
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * The multi-angle tab of the play screen: after its check queue passes, it loads the game's angle
 * playlist into a MultiPlayer, shows the chosen angle in the frame and hands the angle views to the
 * play screen for its thumbnails. A refusal or failure of the player shows the error dialog.
 */
@AndroidEntryPoint
class MultiViewPlayerFragment : MultiViewHiltFragment<PlayLivePlayerBinding, PlayLiveMultiViewsViewModel>() {

    companion object {
        private const val ARG_GAME = "GAME"

        /**
         * The game travels in the arguments under ARG_GAME and onViewCreated reads it back with
         * getParcelable, so Game must stay Parcelable.
         */
        fun newInstance(game: Game) = MultiViewPlayerFragment().apply {
            arguments = bundleOf(ARG_GAME to game)
        }
    }

    override val layoutId = R.layout.fragment_play_live_multi_views

    /**
     * Scoped to this fragment, so the check queue and its events belong to this tab alone.
     */
    override val viewModel: PlayLiveMultiViewsViewModel by viewModels()

    /**
     * Owned by the parent fragment and shared with it; requireParentFragment throws if this
     * fragment is not hosted as a child fragment.
     */
    val parentViewModel: PlayLiveViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Kept in a field rather than in the binding, so one controller is reused across players;
     * onDestroyView takes it off its parent.
     */
    var mediaController: MediaControllerView? = null
    /**
     * Null whenever no player is built; refreshGameState and refreshPlaybackIfGameActive both read
     * that null as "not loaded".
     */
    private var player: MultiPlayer? = null
    val uiHandler = Handler(Looper.getMainLooper())
    var orientationDegrees = 0
    var isTransitioning = false
    /**
     * Lowers the flag that rotateToOrientation raises; onDestroyView drops any post of it still
     * pending on uiHandler.
     */
    val orientationRunnable = Runnable { isTransitioning = false }
    /**
     * Lazy because requireContext only works once the fragment is attached; onResume is the first
     * caller.
     */
    val orientationHelper by lazy { RotationListener(this, requireContext()) }
    private val qualityChangeHandler by lazy { QualityChangeHandler(parentViewModel, this) }
    /**
     * Keeps error dialogs from stacking; it is set when a dialog is shown and cleared when that
     * dialog's close button is tapped.
     */
    private var errorShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an explicit true builds the player; false or null changes nothing.
        viewModel.playEvent.observe(viewLifecycleOwner) { canPlay ->
            if (canPlay == true) reinitializePlayer()
        }
        // With no context the check counts as passed and no dialog is shown.
        viewModel.wifiDialogEvent.observe(viewLifecycleOwner) {
            // As the live player: the notice only on a mobile network.
            if (context?.let { isMobileNetwork(it) } != true) return@observe viewModel.onWifiCheckPassed()
            // Either answer passes the check; ticking the box also stores that the dialog should
            // not appear again.
            context?.showWifiDialog { notAgain ->
                if (notAgain) viewModel.notShowWifiDialogAgain()
                viewModel.onWifiCheckPassed()
            }
        }
        parentViewModel.qualityChangeEvent.observe(viewLifecycleOwner) { qualityChangeHandler(Unit) }
        setGame(arguments?.getParcelable(ARG_GAME))
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch { delayedRefresh() }
    }

    /** The game to show; a new game restarts the check queue. */
    fun setGame(game: Game?) {
        game ?: return
        viewModel.gameLiveData.value = game
        refreshGameState()
    }

    fun refreshGameState() {
        // True while a player object exists, whether or not it has finished preparing.
        parentViewModel.isMultiLoaded = player != null
    }

    fun refreshPlaybackIfGameActive() {
        // Starts the checks only when nothing is built, so a running player is not torn down.
        if (player == null) refreshPlayback()
    }

    /** Runs the check queue again; it ends in reinitializePlayer when playing is allowed. */
    fun refreshPlayback() {
        viewModel.startCheckingQueue()
    }

    override fun onScreenShown() {
        refreshPlayback()
    }

    /** After a login change the player is built again from the checks. */
    fun onStartupComplete() {
        stopAndReset()
        refreshPlayback()
    }

    fun reinitializePlayer() {
        // A null or blank playlist goes straight to showPlayerError, which also releases any
        // running player.
        val playlist = parentViewModel.getMultiPlaylist()
        if (playlist.isNullOrBlank()) {
            showPlayerError()
            return
        }
        stopAndReset()
        val multiPlayer = MultiPlayer()
        player = multiPlayer
        multiPlayer.setEventListener(object : PlayerEventListener {
            override fun onContentStarted(player: MultiPlayer) {}

            override fun onContentCompleted(player: MultiPlayer) {
                mediaController?.markCompleted()
            }

            override fun onPrepared(player: MultiPlayer) {
                onAnglesPrepared(player)
            }

            override fun onError(player: MultiPlayer, what: Int, extra: Int, desc: String?): Boolean {
                Logger2.debug("multi onError $what $extra $desc")
                showPlayerError(extra.toString())
                return true
            }

            override fun onInfo(player: MultiPlayer, what: Int, extra: Int, desc: String?) {}
        })
        try {
            multiPlayer.setContents(Uri.parse(playlist))
            // selectedAngle counts from 1 and the player counts from 0: angle 2 gives index 1, and
            // an unset angle gives 0.
            multiPlayer.prepareAsync(requireContext(), (parentViewModel.selectedAngle.value ?: 1) - 1,
                viewModel.createPlayerParams(viewModel.userToken))
        } catch (e: Exception) {
            Logger2.error(e)
            showPlayerError()
        }
    }

    private fun onAnglesPrepared(multiPlayer: MultiPlayer) {
        val views = multiPlayer.views
        // The list is replaced rather than appended to, so the parent never keeps views from an
        // earlier player.
        parentViewModel.screenGames.clear()
        parentViewModel.screenGames.addAll(views)
        parentViewModel.isMultiAngleShown = views.isNotEmpty()
        parentViewModel.isMultiLoaded = true
        // Uses the same 1-to-0 step; with three views and angle 5, getOrNull gives null and the
        // frame stays empty.
        showAngle(views.getOrNull((parentViewModel.selectedAngle.value ?: 1) - 1))
        attachController(multiPlayer)
        // Fired after screenGames and the flags are set, so observers read the new views.
        parentViewModel.angleViewsEvent.call()
        multiPlayer.start()
    }

    private fun showAngle(view: MultiVideoView?) {
        binding.frameVideo.removeAllViews()
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // A view can have only one parent, and addView throws if the view still has one, hence the
        // detach just above.
        binding.frameVideo.addView(view)
    }

    private fun attachController(multiPlayer: MultiPlayer) {
        val controller = mediaController ?: MediaControllerView(requireContext()).also { mediaController = it }
        // LIVE only when the game's status is LIVE; any other status, or no game at all, gives
        // MISSED.
        controller.videoPlayStatus = if (viewModel.gameLiveData.value?.gameStatus == Game.Status.LIVE) VideoPlayStatus.LIVE else VideoPlayStatus.MISSED
        controller.libName = VideoSourceType.INI
        controller.setMediaPlayer(InimvPlaybackControl(multiPlayer))
        controller.setOnSettingScreenListener {
            BitrateDialogFragment.newInstance(parentViewModel.isFullScreen).show(parentFragmentManager, "BitrateDialogFragment")
        }
        controller.setOnPauseListener { viewModel.pausedByUser.value = true }
        controller.setOnPlayListener { viewModel.pausedByUser.value = false }
        // The controller is added only when it has no parent, so a reused controller is not added
        // twice.
        if (controller.parent == null) {
            (binding.root as ViewGroup).addView(controller)
        }
    }

    private fun showPlayerError(error: String? = null) {
        stopAndReset()
        // stopAndReset runs even while a dialog is already up, so the player is released on every
        // error.
        if (errorShown) return
        errorShown = true
        showAlertDialogFragment(
            message = if (error.isNullOrBlank()) getString(R.string.brightcove_error_message) else getString(R.string.ini_error_message, error),
            yesAction = getString(R.string.close),
            yesAccept = { errorShown = false }
        )
    }

    /** The quality shown for analytics: the chosen bitrate type. */
    fun getQualityName(): String? = parentViewModel.selectedBitrateType.value

    fun refreshQualityUi() {
        mediaController?.setBitrate(parentViewModel.bitrateType)
    }

    fun rotateToOrientation(orientation: Int) {
        orientationDegrees = orientation
        isTransitioning = true
        (activity as? MainActivity)?.requestedOrientation =
            if (orientation == 0) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    fun onCloseClicked() {
        // The pop runs in the callback passed to sendLogAdjust, so navigation follows the log
        // call; with no nav controller nothing happens.
        viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "close", "tap") {
            findNavControllerOrNull()?.popBackStack()
        }
    }

    /** Releases the player and takes its angle views off the screen. */
    fun stopAndReset() {
        viewModel.clearQueue()
        viewModel.cancelCountdown()
        player?.release()
        player = null
        parentViewModel.screenGames.clear()
        parentViewModel.isMultiLoaded = false
        // The binding is only usable while the view exists, and stopAndReset is also reached from
        // paths outside the view's lifetime.
        if (view != null) binding.frameVideo.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        orientationHelper.enable()
    }

    override fun onPause() {
        orientationHelper.disable()
        super.onPause()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding can still be used.
        stopAndReset()
        (mediaController?.parent as? ViewGroup)?.removeView(mediaController)
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
