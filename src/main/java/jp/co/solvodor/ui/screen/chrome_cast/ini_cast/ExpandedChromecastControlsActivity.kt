/*
 * Runs an expanded remote-control screen for an active Cast session. On create it styles the route
 * button, captures the shared CastContext and current session, hands the session's
 * RemoteMediaClient to the view model, and binds the play/pause and loading views. A liveStream
 * observer picks live or VOD handling, and both start a one-second coroutine loop that reads
 * position and duration, clamps them, and pushes time text, seek bar progress and button enable
 * flags into the binding and view model. A status callback, registered in onStart and unregistered
 * in onStop, stops or restarts that loop on VOD pause and play, and the screen finishes when
 * playback goes idle with nothing loaded or the cast state becomes NOT_CONNECTED.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChromecastPlayerBinding as ActivityChromecastExpandedBinding
import jp.co.solvodor.utils.formatDuration
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2

@AndroidEntryPoint
class ExpandedChromecastControlsActivity :
    ExpandedChromecastBaseActivity<ActivityChromecastExpandedBinding, ExpandedChromecastViewModel>() {

    companion object {}

    override val viewModel: ExpandedChromecastViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_chromecast_expanded

    /**
     * Both are assigned once in setUpCastButton, so the session is the one current at creation;
     * while they are null, most methods below quietly do nothing.
     */
    private var castSession: CastSession? = null
    private var castContext: CastContext? = null

    /**
     * Starts true and is resynced from the client in onStart; the status callback acts only when a
     * reported state differs from this flag.
     */
    private var isPlaying = true

    private var isSeeking = false

    /**
     * The single per-second refresh loop; startTimeUpdates checks it so that at most one loop runs
     * at a time.
     */
    private var timeJob: Job? = null

    /**
     * The receiver reports volume changes here, so the mute icon follows volume set elsewhere as
     * well as the mute button.
     */
    private val castListener =
        object : Cast.Listener() {
            override fun onVolumeChanged() {
                super.onVolumeChanged()
                updateMuteState()
            }
        }

    /**
     * Reads a drawable from the MediaRouteButton styled attributes under the MediaRouter theme and
     * tints it white before installing it. The typed array is recycled only after the drawable has
     * been taken out.
     */
    private fun setUpCastButton() {
        val mediaRouteButton: MediaRouteButton = binding.mediaRouteButton
        val contextThemeWrapper =
            ContextThemeWrapper(this, R.style.Theme_MediaRouter)
        val typedArray: TypedArray = contextThemeWrapper.obtainStyledAttributes(
            null,
            androidx.mediarouter.R.styleable.MediaRouteButton,
            R.attr.mediaRouteButtonStyle,
            0
        )
        val drawable: Drawable? = typedArray.getDrawable(2)
        typedArray.recycle()

        drawable?.let {
            DrawableCompat.setTint(it, ResourcesCompat.getColor(resources, R.color.white, null))
        }
        mediaRouteButton.setRemoteIndicatorDrawable(drawable)
        CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaRouteButton)
        // The null check registers the state listener only once. It also fills castSession, which
        // setUpCastSession reads next, so onCreate must call this method first.
        if (castContext == null) {
            castContext = CastContext.getSharedInstance()
            castContext?.addCastStateListener(castStateListener)
            castSession = castContext?.sessionManager?.currentCastSession
        }
    }

    /**
     * A null or not-yet-set liveStream value counts as VOD.
     */
    private fun isLiveStream(): Boolean = viewModel.liveStream.value == true

    /**
     * The screen counts as idle when there is no session or client, or for VOD when no item is
     * loaded; a live stream never counts as idle here. The PLAYER_STATE_IDLE branch uses this to
     * decide whether to close.
     */
    private fun isMediaIdle(): Boolean {
        if (castSession == null || castSession?.remoteMediaClient == null) {
            return true
        }

        return if (viewModel.liveStream.value == true) {
            false
        } else {
            castSession?.remoteMediaClient?.currentItem == null
        }
    }

    private fun startTimeUpdates() {
        if (timeJob?.isActive != true) {
            timeJob = launchTimeInterval()
            timeJob?.start()
        }
    }

    // Refreshes time and progress once per second while the scope is active
    private fun launchTimeInterval(): Job =
        lifecycleScope.launch {
            while (isActive) {
                // -1 tells updateTimeAndProgress to read the position from the receiver instead of
                // using a drag position.
                updateTimeAndProgress(-1)
                delay(1000)
            }
        }

    /**
     * Enables controls by their distance from the start and from the end. Example: position 25000
     * and duration 50000 give seekable false (below 30000), isPauseEnabled true, diff 25000, so
     * isPlayEnabled false (below 30000) and isFastForwardEnabled true.
     */
    private fun updateButtonStates(updatedPosition: Long) {
        Logger2.d("updateButtonView $updatedPosition")
        viewModel.seekable.value = updatedPosition >= 30000

        viewModel.isPauseEnabled.value = updatedPosition >= 10000

        val diff = getDuration() - updatedPosition
        viewModel.isPlayEnabled.value = diff >= 30000

        viewModel.isFastForwardEnabled.value = diff >= 10000
    }

    /**
     * Offsets are taken from the clamped receiver position. Example: at 40000, seekForward(10000)
     * targets 50000.
     */
    private fun seekForward(currentPositionInMillis: Long) {
        seekInternal(getCurrentPosition() + currentPositionInMillis)
    }

    private fun seekBackward(currentPositionInMillis: Long) {
        seekInternal(getCurrentPosition() - currentPositionInMillis)
    }

    /**
     * Button flags are updated from the target right away rather than waiting for a status update.
     * RESUME_STATE_UNCHANGED keeps the current play or pause state through the seek.
     */
    private fun seekInternal(currentPosition: Long) {
        Logger2.d("seekInternal: $currentPosition")
        updateButtonStates(currentPosition)
        val remoteMediaClient = viewModel.remoteClient.value
        remoteMediaClient?.seek(
            MediaSeekOptions.Builder()
                .setPosition(currentPosition)
                .setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                .build(),
        )
        updateTimeAndProgress(-1)
    }

    /**
     * An infinite seek jumps to the live edge and resumes playback. The live flag is set at once,
     * and the next loop tick recomputes it through updateLiveFlag.
     */
    private fun seekToLive() {
        val remoteMediaClient = viewModel.remoteClient.value
        remoteMediaClient?.seek(
            MediaSeekOptions.Builder()
                .setIsSeekToInfinite(true)
                .setResumeState(MediaSeekOptions.RESUME_STATE_PLAY)
                .build(),
        )

        viewModel.isLiveContentEnabled.value = true
    }

    /**
     * Counts as muted either when the session is muted or when the volume is exactly 0.0.
     */
    private fun updateMuteState() {
        castSession?.let { session ->
            viewModel.muted.value = session.isMute || session.volume == 0.0
        }
    }

    /**
     * UIMediaController switches the play/pause image from the receiver's state. Nothing is bound
     * unless both drawables resolve, and the pause drawable also serves as the stop image.
     */
    private fun setUpMediaControls() {
        val uiMediaController = UIMediaController(this)
        val playDrawable =
            AppCompatResources.getDrawable(this, R.drawable.cast_ic_expanded_controller_play)
        val pauseDrawable =
            AppCompatResources.getDrawable(this, R.drawable.cast_ic_expanded_controller_pause)

        if (playDrawable != null && pauseDrawable != null) {
            uiMediaController.bindViewToLoadingIndicator(binding.progressLoading)
            uiMediaController.bindImageViewToPlayPauseToggle(
                binding.imagePlayPause,
                playDrawable,
                pauseDrawable,
                pauseDrawable,
                binding.progressLoading,
                false,
            )
            uiMediaController.bindViewToLoadingIndicator(binding.progressLoading)
        }
    }

    /**
     * Property initializers run during construction, so this listener exists before onCreate calls
     * setUpCastButton.
     */
    private val castStateListener =
        CastStateListener { state ->
            if (state == CastState.NOT_CONNECTED) {
                finish()
            }
        }

    private fun handleLiveMode() {
        Logger2.d("MediaCasting Mode: Live")
        startTimeUpdates()
    }

    private fun handleVodMode() {
        Logger2.d("MediaCasting Mode: Missed/VOD")
        // The seek bar takes an Int, so the millisecond duration is narrowed, and a missing client
        // gives 0.
        val max = castSession?.remoteMediaClient?.streamDuration?.toInt() ?: 0
        binding.seekBar.max = max
        binding.textDuration.text = getDuration().formatDuration()
        updateTimeAndProgress(-1)
        startTimeUpdates()
    }

    // Live content counts as "at live" when within 10 seconds of the seekable end
    private fun updateLiveFlag() {
        // Example: duration 120000 and position 112000 leave 8000, which is at most 10000, so the
        // flag is true.
        viewModel.isLiveContentEnabled.value =
            (isLiveStream() && getDuration() - getCurrentPosition() <= 10000)
    }

    /**
     * A negative argument means read from the receiver, and a non-negative one is a drag position.
     * Live streams update only the live flag and leave the seek bar and time text alone.
     */
    private fun updateTimeAndProgress(updatedPosition: Long) {
        if (isLiveStream()) {
            updateLiveFlag()
        } else {
            val currentPosition =
                if (updatedPosition < 0) {
                    getCurrentPosition()
                } else {
                    updatedPosition
                }

            val duration = getDuration()
            // Clamps overshoot. Example: a drag reporting 61000 against a 60000 duration shows
            // 60000.
            val realPosition = currentPosition.coerceAtMost(duration)
            val progressText = realPosition.formatDuration()
            updateTimeAndProgressInternal(progressText, realPosition, getDuration().toInt())
            Logger2.d("updateTimeAndProgress position $realPosition")
            updateButtonStates(realPosition)
        }
    }

    private fun updateTimeAndProgressInternal(
        timeText: String,
        position: Long,
        duration: Int,
    ) {
        // min and max are reset on every tick, so a changing VOD duration keeps the bar's scale
        // current.
        binding.seekBar.apply {
            min = 0
            max = duration
            if (position != -1L) {
                progress = position.toInt()
            }
        }
        Logger2.d("updateTimeAndProgressInternal progress $position, max $duration, text $timeText")
        binding.textCurrentTime.text = timeText
    }

    /**
     * Runs only if a session and client existed at creation. Every liveStream emission reruns mode
     * handling and installs a new seek bar listener in place of the old one.
     */
    private fun setUpCastSession() {
        castSession?.remoteMediaClient?.apply {
            try {
                viewModel.remoteClient.value = this

                if (isBuffering) {
                    viewModel.buffering.value = true
                }

                viewModel.liveStream.observe(
                    this@ExpandedChromecastControlsActivity,
                ) { isLive ->
                    if (isLive == true) {
                        handleLiveMode()
                    } else {
                        handleVodMode()
                    }

                    binding.seekBar.setOnSeekBarChangeListener(
                        object : SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(
                                seekBar: SeekBar?,
                                progress: Int,
                                fromUser: Boolean,
                            ) {
                                // Dragging only previews the time and button states; the actual
                                // seek is sent once, on release.
                                if (fromUser) {
                                    Logger2.d("onProgressChanged progress $progress")
                                    updateTimeAndProgress(progress.toLong())
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                                isSeeking = true
                            }

                            override fun onStopTrackingTouch(seekBar: SeekBar) {
                                isSeeking = false
                                val progress = seekBar.progress
                                seekInternal(progress.toLong())
                            }
                        },
                    )
                }

                // The device name and mute state are read once here, and castListener keeps the
                // mute state current afterwards.
                binding.textDeviceName.text = getString(R.string.cast_device_title, castSession?.castDevice?.friendlyName)
                updateMuteState()

                castSession?.addCastListener(castListener)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * A fresh callback bound to the given client is stored in mediaCallback, and onStop
     * unregisters whatever that field holds.
     */
    private fun registerMediaCallback(remoteMediaClient: RemoteMediaClient) {
        remoteMediaClient.also {
            mediaCallback = MediaStatusCallback(it)
            try {
                it.unregisterCallback(mediaCallback ?: return)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            it.registerCallback(mediaCallback ?: return)
        }
    }

    private var mediaCallback: RemoteMediaClient.Callback? = null

    /**
     * The paused and playing branches act only on transitions. VOD pause cancels the refresh loop
     * and VOD play restarts it, while live keeps ticking so the live flag stays current.
     */
    private inner class MediaStatusCallback(private val remoteMediaClient: RemoteMediaClient) :
        RemoteMediaClient.Callback() {
        @SuppressLint("VisibleForTests")
        override fun onStatusUpdated() {
            super.onStatusUpdated()
            val mediaStatus = remoteMediaClient.mediaStatus
            val playerState = mediaStatus?.playerState
            when (playerState) {
                MediaStatus.PLAYER_STATE_PAUSED -> {
                    if (isPlaying) {
                        isPlaying = false
                        if (isLiveStream()) {
                            Logger2.d("onStatusUpdated Video Live Paused")
                        } else {
                            Logger2.d("onStatusUpdated Video VOD Pause")
                            timeJob?.cancel()
                        }
                    }
                }

                MediaStatus.PLAYER_STATE_PLAYING -> {
                    if (!isPlaying) {
                        isPlaying = true
                        if (isLiveStream()) {
                            Logger2.d("onStatusUpdated Video Live Playing")
                        } else {
                            Logger2.d("onStatusUpdated Video VOD Playing")
                            startTimeUpdates()
                        }
                    }
                }

                MediaStatus.PLAYER_STATE_IDLE -> {
                    // An idle report with an item still loaded, or on a live stream, does not
                    // close the screen.
                    if (isMediaIdle()) {
                        Logger2.d("Expanded Closed cause: Video casting completed")
                        finish()
                    }
                }
            }

            // Metadata is fetched once, on the first status that arrives while the view model has
            // none.
            if (viewModel.metadata.value == null) {
                viewModel.remoteClient.value = remoteMediaClient
                val metadata = remoteMediaClient.currentItem?.media?.metadata
                viewModel.metadata.value = metadata
            }
            // Buffering shows whenever the client is neither playing nor paused, including when it
            // is idle or loading.
            viewModel.buffering.value = !(remoteMediaClient.isPlaying || remoteMediaClient.isPaused)
        }
    }

    /**
     * Order matters: setUpCastButton fills castSession, which setUpCastSession and the mute and
     * seek handlers depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpCastButton()
        setUpCastSession()
        setUpMediaControls()
        binding.imageRewind30.setClickSafe {
            // 30秒戻す機能
            seekBackward(30000)
        }

        binding.imageRewind10.setClickSafe {
            // 10秒戻す機能
            seekBackward(10000)
        }

        binding.imageForward10.setClickSafe {
            // 10秒進める機能
            seekForward(10000)
        }

        binding.imageForward30.setClickSafe {
            // 30秒進める機能
            seekForward(30000)
        }

        binding.imageHideExpand.setClickSafe {
            finish()
        }

        // The view model is flipped before calling setMute, and the volume listener later
        // recomputes muted from the session.
        binding.imgMute.setClickSafe {
            castSession?.let { session ->
                viewModel.muted.value = !session.isMute

                // CastSessionがミュートかどうかを切り替える
                session.setMute(!session.isMute)

                Logger2.d("Chromecast audio enable: ${!session.isMute}")
            }
        }

        binding.textLive.setClickSafe {
            // Acts only on an explicit false, so a null flag does nothing. isPlaying is set first,
            // so the PLAYING status that follows the seek is not treated as a transition.
            if (viewModel.isLiveContentEnabled.value == false) {
                isPlaying = true
                seekToLive()
            }
        }
    }

    /**
     * Removes the listeners added in setUpCastButton and setUpCastSession; errors are only printed
     * so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            timeJob?.cancel()
            castContext?.removeCastStateListener(castStateListener)
            castSession?.removeCastListener(castListener)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStart() {
        castSession?.apply {
            remoteMediaClient?.also {
                // Syncing isPlaying before registering means the first status update compares
                // against the receiver's real state.
                isPlaying = it.isPlaying
                registerMediaCallback(it)
            }
        }

        super.onStart()
    }

    override fun onStop() {
        castSession?.apply {
            remoteMediaClient?.also { remoteMediaClient ->
                mediaCallback?.also { mediaCallback ->
                    remoteMediaClient.unregisterCallback(mediaCallback)
                }
            }
        }
        super.onStop()
    }

    /**
     * Keeps the position inside [0, duration]. Example: with duration 60000, 65000 becomes 60000
     * and -200 becomes 0. With no session both values are 0, so the result is 0.
     */
    private fun getCurrentPosition(): Long {
        val duration = getDuration()
        val approximatePosition = castSession?.remoteMediaClient?.approximateStreamPosition ?: 0L
        return when {
            approximatePosition in 0L..duration -> approximatePosition
            approximatePosition <= duration -> 0L
            else -> duration
        }
    }

    /**
     * Live duration is the end of the seekable window, not the length of the stream; without a
     * session or client it is 0.
     */
    private fun getDuration(): Long {
        return if (isLiveStream()) {
            castSession?.remoteMediaClient?.approximateLiveSeekableRangeEnd ?: 0L
        } else {
            castSession?.remoteMediaClient?.streamDuration ?: 0L
        }
    }
}
